/*
 * User management over CommonDao statements in the User namespace, each in its own transaction
 * unless called from within one. Single deletes report the affected count, and deleteUserList uses
 * that count to make the batch all-or-nothing.
 */
package weldedor.management.manager.user.service;

import weldedor.management.core.exception.ok.NoDataToDeleteException;
import weldedor.management.manager.user.model.MngUser;

import devonframe.dataaccess.CommonDao;

import java.util.List;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserServiceImpl implements UserService {

  private final CommonDao commonDao;
  private final MessageSourceAccessor messageSourceAccessor;

  public UserServiceImpl(CommonDao commonDao, MessageSourceAccessor messageSourceAccessor) {
    this.commonDao = commonDao;
    this.messageSourceAccessor = messageSourceAccessor;
  }

  @Override
  @Transactional(readOnly = true)
  public List<MngUser> retrieveUserList(MngUser param) {
    return commonDao.selectList("User.retrieveUserList", param);
  }

  @Override
  @Transactional(readOnly = true)
  public MngUser retrieveUser(MngUser param) {
    return commonDao.select("User.retrieveUser", param);
  }

  @Override
  @Transactional(readOnly = true)
  public MngUser retrieveUserForApi(MngUser param) {
    return commonDao.select("User.retrieveUserForApi", param);
  }

  @Override
  @Transactional
  public int modifyUser(MngUser param) {
    return commonDao.update("User.updateUser", param);
  }

  @Override
  @Transactional
  public int createUser(MngUser param) {
    return commonDao.insert("User.createUser", param);
  }

  @Override
  @Transactional
  public int deleteUser(MngUser param) {
    return commonDao.delete("User.deleteUser", param);
  }

  @Override
  @Transactional
  public void deleteUserList(List<MngUser> mngUserList) {
    // Each deleteUser is a self-call and joins this transaction. If fewer rows go than users
    // given, such as 3 users with one already gone giving 2, NoDataToDeleteException is thrown and
    // every deletion in the batch is rolled back; an empty list gives 0, equal to its size, and
    // passes.
    int cnt = 0;

    for (MngUser mngUser : mngUserList) {
      cnt += deleteUser(mngUser);
    }

    if (cnt != mngUserList.size()) {
      throw new NoDataToDeleteException(messageSourceAccessor);
    }
  }

}
