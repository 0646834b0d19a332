package weldedor.management.manager.role.service;

import weldedor.management.manager.role.model.Role;

import java.util.List;

/**
 * deleteRoleList returns nothing, unlike deleteRole's int, so a caller deleting several roles gets
 * no result value to check.
 */
public interface RoleService {
  
  /**
   * 역할 조회
   * @param param Role
   * @return List<Role>
   */
  public List<Role> retrieveRoleList(Role param);
  
  /**
   * 역할 상세 조회
   * @param param Role
   * @return Role
   */
  public Role retrieveRole(Role param);
  
  /**
   * 역할 수정
   * @param param Role
   * @return int
   */
  public int modifyRole(Role param);
  
  /**
   * 역할 생성
   * @param param Role
   * @return int
   */
  public int createRole(Role param);
  
  /**
   * 역할 삭제
   * @param param Role
   * @return int
   */
  public int deleteRole(Role param);
  
  /**
   * 역할 리스트 삭제
   * @param roleList List<Role>
   * @return void
   */
  public void deleteRoleList(List<Role> roleList);

}
