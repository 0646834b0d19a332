/*
 * Handles login and logout under /api/v1. Login looks the user up through LoginService, applies
 * the retry-limit lock from LoginPolicyProperties, and on success resets the retry count, stamps
 * the last login date and returns a token from SessionManager. Logout records the presented bearer
 * token in InvalidTokenManager and then ends the session. Both endpoints answer HTTP 200; the
 * login outcome travels in ApiAccess.accessStatus rather than in the HTTP status.
 */
package weldedor.management.core.auth.controller;

import weldedor.management.core.auth.ApiAccessStatus;
import weldedor.management.core.auth.InvalidTokenManager;
import weldedor.management.core.auth.LoginPolicyProperties;
import weldedor.management.core.auth.SessionManager;
import weldedor.management.core.auth.model.ApiAccess;
import weldedor.management.core.auth.model.User;
import weldedor.management.core.auth.service.LoginService;
import weldedor.management.core.protocol.entity.ResponseEntityMessage;
import weldedor.management.core.protocol.entity.ResponseEntitySingle;
import weldedor.management.core.util.Null;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 로그인(JWT 토큰 발급) 및 로그아웃(토큰 폐기)
 *
 * @packageName : weldedor.management.core.auth.controller
 * @fileName : LoginController.java
 */
@RestController
@RequestMapping(value = "/api/v1")
@CrossOrigin(origins = "*", maxAge = 3600)
public class LoginController {

    /**
     * Seven-character prefix stripped from the Authorization header to leave the raw token.
     */
    private static final String BEARER = "Bearer ";

    private LoginService loginService;
    private SessionManager sessionManager;
    private InvalidTokenManager invalidTokenManager;
    private LoginPolicyProperties loginPolicyProperties;

    public LoginController(LoginService loginService, SessionManager sessionManager, InvalidTokenManager invalidTokenManager, LoginPolicyProperties loginPolicyProperties) {
        this.loginService = loginService;
        this.sessionManager = sessionManager;
        this.invalidTokenManager = invalidTokenManager;
        this.loginPolicyProperties = loginPolicyProperties;
    }

    /**
     * 로그인한다.
     * 재시도 횟수가 한도에 이른 사용자는 LOCKED, 없는 사용자나 틀린 비밀번호는 FAILED(재시도 횟수 증가),
     * 맞으면 재시도 횟수를 초기화하고 토큰과 함께 SUCCESS 를 돌려준다.
     *
     * @param param usrId, usrPw
     * @return ResponseEntity
     */
    @PostMapping("/login")
    public ResponseEntitySingle<ApiAccess> login(@RequestBody User param) {
        ApiAccess apiAccess = new ApiAccess();
        User user = loginService.retrieveUser(param);

        // The lock check comes before the password check, so a user at or over the limit gets
        // LOCKED even with the right password, and the retry count is left as it is. Example with
        // a limit of 5: retry 4 plus a wrong password becomes 5 and FAILED; the next attempt
        // returns LOCKED.
        if (user != null && user.getRetry() >= loginPolicyProperties.getLoginRetryLimit()) {
            apiAccess.setAccessStatus(ApiAccessStatus.LOCKED);
        } else if (user == null || Null.isNotEquals(user.getUsrPw(), param.getUsrPw())) {
            // An unknown ID gets FAILED with no database write, the same status a wrong password
            // gets.
            if (user != null) {
                user.setRetry(user.getRetry() + 1);
                loginService.updateRetry(user);
            }
            apiAccess.setAccessStatus(ApiAccessStatus.FAILED);
        } else {
            // Retry is set to zero before it is saved, so the counter starts over after each
            // successful login.
            user.setRetry(0);
            loginService.updateRetry(user);
            loginService.updateLastLoginDate(user);
            apiAccess.setToken(sessionManager.login(user));
            apiAccess.setAccessStatus(ApiAccessStatus.SUCCESS);
        }

        return new ResponseEntitySingle<ApiAccess>(apiAccess, HttpStatus.OK);
    }

    /**
     * 로그아웃한다. 요청의 토큰은 폐기되어 다시 쓸 수 없다.
     *
     * @param authorization Bearer 토큰
     * @return ResponseEntityMessage
     */
    @PostMapping("/logout")
    public ResponseEntityMessage logout(@RequestHeader(HttpHeaders.AUTHORIZATION) String authorization) {
        // Takes everything after the first seven characters, so the header must start with the
        // Bearer prefix for the stored token to match.
        invalidTokenManager.addInvalidToken(authorization.substring(BEARER.length()));
        sessionManager.logout();

        return new ResponseEntityMessage(HttpStatus.OK);
    }
}
