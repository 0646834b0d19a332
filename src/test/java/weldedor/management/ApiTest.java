/*
 * Base for tests that boot the whole application on a random port under the test profile and call
 * it over HTTP through the injected WebTestClient; login and adminToken let subclasses
 * authenticate before each request.
 */
package weldedor.management;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.reactive.server.WebTestClient;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 기동한 서비스(메모리 DB)에 HTTP 로 요청하는 테스트의 공통 부분
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public abstract class ApiTest {

    protected static final String ADMIN_ID = "admin";
    protected static final String ADMIN_PW = "admin1234";
    protected static final String ADMIN_API_KEY = "weldedor-admin-api-key";

    @Autowired
    protected WebTestClient client;

    /**
     * Expects 200 even for a wrong password, because the login outcome is reported in the
     * payload's accessStatus field, not in the HTTP status.
     */
    protected JsonNode login(String usrId, String usrPw) {
        return client.post().uri("/api/v1/login").bodyValue(Map.of("usrId", usrId, "usrPw", usrPw))
            .exchange().expectStatus().isOk()
            .expectBody(JsonNode.class).returnResult().getResponseBody().get("payload");
    }

    /**
     * Logs in anew on every call, so each request made with it carries a newly issued token.
     */
    protected String adminToken() {
        return "Bearer " + login(ADMIN_ID, ADMIN_PW).get("token").asText();
    }
}
