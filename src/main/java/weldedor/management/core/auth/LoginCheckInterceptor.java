/*
 * Guards the selected URLs by requiring a "Bearer " token in the Authorization header that is not
 * on the InvalidTokenManager list. A token that parses puts its claims and user id into request
 * attributes and sets the session user. An expired token can be replaced through the "apiKey"
 * header by looking up the user and logging in again. Any failure logs the session out and ends in
 * UnauthorizedException.
 */
package weldedor.management.core.auth;

import weldedor.management.core.UrlAntPatternInterceptorAdapter;
import weldedor.management.core.auth.model.User;
import weldedor.management.core.auth.service.LoginService;
import weldedor.management.core.exception.AuthorizationExpiredException;
import weldedor.management.core.exception.JWTException;
import weldedor.management.core.exception.UnauthorizedException;
import weldedor.management.core.util.Null;
import weldedor.management.manager.user.model.MngUser;
import weldedor.management.manager.user.service.UserService;

import devonframe.util.NullUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jose4j.jwt.JwtClaims;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 로그인 확인을 하는 인터셉터
 * 관리자 프로그램,외부 기관 API 관련 로그인 메소드
 * @packageName	: weldedor.management.core.auth
 * @fileName	: LoginCheckInterceptor.java
 */
public class LoginCheckInterceptor extends UrlAntPatternInterceptorAdapter {

    /**
     * These request attribute keys let later handlers read the parsed claims and the user id
     * without parsing the token again.
     */
    public static final String REQUEST_KEY_AUTH_JWT_CLAIMS = "_request_auth_jwt_claims";
    public static final String REQUEST_KEY_AUTH_LOGIN_USERID = "_request_auth_login_userid";

    protected static final Logger LOGGER = LoggerFactory.getLogger(LoginCheckInterceptor.class);

    public final String BEARER = "Bearer ";

    @Autowired
    JWTBuilder jwtbuilder;
    @Autowired
    private UserService userService;
    @Autowired
    private LoginService loginService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private InvalidTokenManager invalidTokenManager;

    /**
     * 로그인 확인을 하는 로그인 인터셉터
     * JWT 토큰 유효 기간을 확인을 한다.
     */
    @Override
    public boolean checkHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
        throws Exception {
        try {
            String token = request.getHeader("Authorization");
            if (Null.isEmpty(token) || !token.startsWith(this.BEARER)) {
                throw new UnauthorizedException("No Access Token");
            }
            // Removes the 7-character "Bearer " prefix, so "Bearer abc" leaves "abc".
            token = token.substring(this.BEARER.length());
            if (this.invalidTokenManager.isInvalid(token)) {
                throw new UnauthorizedException("No Access Token");
            } else {
                try {
                    // Throws JWTException for a bad token and AuthorizationExpiredException for an
                    // expired one. Each is handled differently below.
                    JwtClaims claims = this.jwtbuilder.parseToken(token);
                    request.setAttribute(REQUEST_KEY_AUTH_JWT_CLAIMS, claims);
                    request.setAttribute(REQUEST_KEY_AUTH_LOGIN_USERID, claims.getClaimValue(JWTBuilder.JWT_KEY_USERID));

                    User user = this.jwtbuilder.setToUser(claims, new User());
                    SessionManager.setUser(request, user);
                } catch (JWTException e) {
                    throw new UnauthorizedException(e);

                } catch (AuthorizationExpiredException ae) {
                    // 토큰 기한 만료시 api 갱신가능여부
                    String apiKey = request.getHeader("apiKey");
                    // Without an apiKey header an expired token cannot be renewed.
                    if (NullUtil.isNone(apiKey)) {
                        throw new UnauthorizedException(ae);
                    }

                    MngUser user = new MngUser();
                    user.setApiKey(apiKey);
                    // The user is found by API key and then loaded again through the login
                    // service. A null at either step rejects the request.
                    MngUser mngUser = this.userService.retrieveUserForApi(user);
                    if (mngUser == null) {
                        throw new UnauthorizedException(ae);
                    }
                    User newUser = new User();
                    newUser.setUsrId(mngUser.getUsrId());
                    newUser.setUsrPw(mngUser.getUsrPw());

                    User result = this.loginService.retrieveUser(newUser);
                    if (result == null) {
                        throw new UnauthorizedException(ae);
                    }

                    // 토큰 갱신
                    token = this.sessionManager.login(result); //만들고
                    // The new token goes back in the "apiToken" header, and "apiAccessStatus" is
                    // set to REFRESHED.
                    response.addHeader("apiToken", token); // 리스폰스에 넣고
                    response.addHeader("apiAccessStatus", ApiAccessStatus.REFRESHED.name());

                    LOGGER.debug("Refreshed Api jwt key");
                }
            }

            return true;
        } catch (Exception ex) {
            // Every exception, including any raised while renewing, ends in logout and an
            // UnauthorizedException. Only UnauthorizedException is logged with the URI.
            if (ex instanceof UnauthorizedException) {
                LOGGER.warn("Broken Access Token : {}", request.getRequestURI());
            }
            SessionManager.logout(request);
            throw new UnauthorizedException(ex);
        }
    }

}
