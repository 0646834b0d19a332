/*
 * Exercises login, logout, token refusal and API-key refresh through the running service. Login
 * outcomes come back in the payload's accessStatus, while refused requests on the app list get 401
 * with the error body.
 */
package weldedor.management.core.auth;

import static org.assertj.core.api.Assertions.assertThat;

import weldedor.management.ApiTest;
import weldedor.management.core.auth.model.User;
import weldedor.management.core.auth.service.LoginService;
import weldedor.management.manager.user.model.MngUser;
import weldedor.management.manager.user.service.UserService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.test.util.ReflectionTestUtils;

import com.fasterxml.jackson.databind.JsonNode;

class LoginTest extends ApiTest {

    private static final String APPS_URL = "/api/v1/common/app";

    @Autowired
    private UserService userService;

    @Autowired
    private JWTBuilder jwtBuilder;

    @Autowired
    private LoginService loginService;

    @Test
    void loginAnswersFailedLockedAndSuccessWithAToken() {
        assertThat(login(ADMIN_ID, "wrong").get("accessStatus").asText()).isEqualTo("FAILED");
        // An unknown user gets the same FAILED answer as a wrong password.
        assertThat(login("nobody", "wrong").get("accessStatus").asText()).isEqualTo("FAILED");

        MngUser user = new MngUser();
        user.setUsrId("locked");
        user.setUsrNm("locked");
        user.setUsrPw("locked-pw");
        user.setRoleId("ADMIN");
        userService.createUser(user);
        // Each wrong password raises the retry count by one; after five, even the right password
        // answers LOCKED with a null token.
        for (int i = 0; i < 5; i++) {
            assertThat(login("locked", "wrong").get("accessStatus").asText()).isEqualTo("FAILED");
        }
        assertThat(userService.retrieveUser(user).getRetry()).isEqualTo(5);
        JsonNode locked = login("locked", "locked-pw");
        assertThat(locked.get("accessStatus").asText()).isEqualTo("LOCKED");
        assertThat(locked.get("token").isNull()).isTrue();

        JsonNode success = login(ADMIN_ID, ADMIN_PW);
        assertThat(success.get("accessStatus").asText()).isEqualTo("SUCCESS");
        client.get().uri(APPS_URL).header(HttpHeaders.AUTHORIZATION, "Bearer " + success.get("token").asText())
            .exchange().expectStatus().isOk();
        MngUser admin = new MngUser();
        admin.setUsrId(ADMIN_ID);
        // The admin had one failed try above; the successful login resets the count to zero.
        assertThat(userService.retrieveUser(admin).getRetry()).isZero();
    }

    @Test
    void loggedOutTokenIsRefused() {
        String token = adminToken();
        // Logging out invalidates that token, so the next request with it gets 401 even though it
        // has not expired.
        client.post().uri("/api/v1/logout").header(HttpHeaders.AUTHORIZATION, token).exchange().expectStatus().isOk();
        client.get().uri(APPS_URL).header(HttpHeaders.AUTHORIZATION, token).exchange().expectStatus().isUnauthorized();
    }

    @Test
    void requestWithoutOrWithABrokenTokenIsRefusedInTheErrorBody() {
        // With no token the answer is 401 with headers.status, headers.message and a payload node.
        client.get().uri(APPS_URL).exchange()
            .expectStatus().isUnauthorized()
            .expectBody()
            .jsonPath("$.headers.status").isEqualTo(401)
            .jsonPath("$.headers.message").isEqualTo("Unauthorized")
            .jsonPath("$.payload").exists();
        client.get().uri(APPS_URL).header(HttpHeaders.AUTHORIZATION, "Bearer broken.token.value").exchange()
            .expectStatus().isUnauthorized()
            .expectBody().jsonPath("$.headers.status").isEqualTo(401);
    }

    @Test
    void expiredTokenIsRefreshedByTheApiKey() {
        User admin = new User();
        admin.setUsrId(ADMIN_ID);
        admin.setRoleId("ADMIN");
        // The expiration is read and restored around the call because the builder bean is shared
        // by every test in the cached context.
        Object minutes = ReflectionTestUtils.getField(jwtBuilder, "jwtExpiration");
        ReflectionTestUtils.setField(jwtBuilder, "jwtExpiration", -1f);
        String expired = "Bearer " + jwtBuilder.generateToken(admin);
        ReflectionTestUtils.setField(jwtBuilder, "jwtExpiration", minutes);

        client.get().uri(APPS_URL).header(HttpHeaders.AUTHORIZATION, expired).exchange()
            .expectStatus().isUnauthorized();
        // An expired token with an unknown API key is still refused.
        client.get().uri(APPS_URL).header(HttpHeaders.AUTHORIZATION, expired).header("apiKey", "not-a-key").exchange()
            .expectStatus().isUnauthorized();
        // A valid API key with the expired token lets the request through and returns a new token
        // in the apiToken header, with apiAccessStatus set to REFRESHED.
        String fresh = client.get().uri(APPS_URL).header(HttpHeaders.AUTHORIZATION, expired).header("apiKey", ADMIN_API_KEY)
            .exchange()
            .expectStatus().isOk()
            .expectHeader().valueEquals("apiAccessStatus", "REFRESHED")
            .returnResult(String.class).getResponseHeaders().getFirst("apiToken");
        // The user given to the first token had no role name, so the refreshed token was built
        // from the user read back from the database.
        assertThat(jwtBuilder.convertToUser(fresh).getRoleNm()).isEqualTo("관리자");

        // 사용자 정보를 로그에 남겨도 비밀번호와 api key 는 드러나지 않는다.
        MngUser apiUser = new MngUser();
        apiUser.setApiKey(ADMIN_API_KEY);
        // toString of both user lookups is checked to include the id but leave out the password
        // and API key.
        assertThat(userService.retrieveUserForApi(apiUser).toString()).contains(ADMIN_ID).doesNotContain(ADMIN_PW, ADMIN_API_KEY);
        assertThat(loginService.retrieveUser(admin).toString()).contains(ADMIN_ID).doesNotContain(ADMIN_PW, ADMIN_API_KEY);
    }
}
