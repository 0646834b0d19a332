package weldedor.management.manager.user.service;

import weldedor.management.manager.user.model.MngUser;

import java.util.List;

/**
 * API authentication uses retrieveUserForApi, which is kept separate from retrieveUser.
 * deleteUserList returns nothing, unlike deleteUser's int, so callers deleting a list get no
 * result value.
 */
public interface UserService {
  
  /**
   * 백오피스 사용자 조회
   * @param param MngUser
   * @return List<MngUser>
   */
  public List<MngUser> retrieveUserList(MngUser param);
  
  /**
   * 백오피스 사용자 상세 조회
   * @param param MngUser
   * @return MngUser
   */
  public MngUser retrieveUser(MngUser param);
  
  /**
   * API 인증을 위한 백오피스 사용자 정보 조회
   * @param param MngUser
   * @return MngUser
   */
  public MngUser retrieveUserForApi(MngUser param);
  
  /**
   * 백오피스 사용자 수정
   * @param param MngUser
   * @return int
   */
  public int modifyUser(MngUser param);
  
  /**
   * 백오피스 사용자 추가
   * @param param MngUser
   * @return int
   */
  public int createUser(MngUser param);
  
  /**
   * 백오피스 사용자 삭제
   * @param param MngUser
   * @return int
   */
  public int deleteUser(MngUser param);
  
  /**
   * 백오피스 사용자 리스트 삭제
   * @param mngUserList List<MngUser>
   * @return void
   */
  public void deleteUserList(List<MngUser> mngUserList);

}
