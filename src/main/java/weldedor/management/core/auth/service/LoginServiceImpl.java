/*
 * Thin DAO wrapper for the login flow: each method runs one statement from the Login namespace
 * through CommonDao. The user lookup runs in a read-only transaction; the retry and last-login
 * updates each run in their own write transaction when LoginController calls them.
 */
package weldedor.management.core.auth.service;

import weldedor.management.core.auth.model.User;

import devonframe.dataaccess.CommonDao;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class LoginServiceImpl implements LoginService {

    private final CommonDao commonDao;

    public LoginServiceImpl(CommonDao commonDao) {
        this.commonDao = commonDao;
    }

    /**
     * 로그인 사용자 정보(역할명, 언어 포함)를 사용자 ID 로 조회한다.
     */
    @Override
    @Transactional(readOnly = true)
    public User retrieveUser(final User user) {
        return commonDao.select("Login.retrieveUser", user);
    }

    @Override
    @Transactional
    public int updateLastLoginDate(final User user) {
        return commonDao.update("Login.updateLastLoginDate", user);
    }

    @Override
    @Transactional
    public int updateRetry(final User user) {
        return commonDao.update("Login.updateRetry", user);
    }
}
