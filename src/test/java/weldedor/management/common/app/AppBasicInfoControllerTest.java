/*
 * Drives the app registry API end to end as the admin: register, list, filter, read, modify and
 * delete, all-or-nothing bulk delete, and health checks and journal-log calls against a local HTTP
 * server standing in for a registered app. Every request goes through call, which attaches a fresh
 * admin token and asks for English.
 */
package weldedor.management.common.app;

import static org.assertj.core.api.Assertions.assertThat;

import weldedor.management.ApiTest;
import weldedor.management.common.app.api.AppWebClient;
import weldedor.management.common.app.model.AppBasicInfo;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.test.web.reactive.server.WebTestClient;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

class AppBasicInfoControllerTest extends ApiTest {

    private static final String APP_URL = "/api/v1/common/app";

    @Autowired
    private AppWebClient appWebClient;

    /**
     * Sends Accept-Language en on purpose, so the Korean messages asserted below show that the
     * user's own language wins over the header.
     */
    private WebTestClient.ResponseSpec call(HttpMethod method, String uri, Object body) {
        WebTestClient.RequestBodySpec request = client.method(method).uri(uri)
            .header(HttpHeaders.AUTHORIZATION, adminToken())
            .header(HttpHeaders.ACCEPT_LANGUAGE, "en");
        // A null body sends the request with no body at all, which GET needs.
        return (body == null ? request : request.bodyValue(body)).exchange();
    }

    /**
     * Unwraps the payload node of a 200 answer; the payload is a JSON null when nothing is found.
     */
    private JsonNode payload(HttpMethod method, String uri, Object body) {
        return call(method, uri, body).expectStatus().isOk()
            .expectBody(JsonNode.class).returnResult().getResponseBody().get("payload");
    }

    private static AppBasicInfo app(String appName, String appAddress) {
        AppBasicInfo app = new AppBasicInfo();
        app.setAppName(appName);
        app.setAppAddress(appAddress);
        return app;
    }

    @Test
    void registerListGetModifyAndDeleteAnApp() {
        // 사용자의 언어(ko)로 메세지를 표시한다. Accept-Language 는 따르지 않는다.
        call(HttpMethod.POST, APP_URL, app("flow-one", "http://127.0.0.1:1")).expectStatus().isOk()
            .expectBody().jsonPath("$.headers.message").isEqualTo("저장되었습니다.");
        // The register answer's payload is the whole app list, so after the second POST it already
        // holds both apps; an app with no address is accepted.
        JsonNode all = payload(HttpMethod.POST, APP_URL, app("flow-two", null));
        assertThat(all.findValuesAsText("appName")).contains("flow-one", "flow-two");

        // The filter value flow-t matches flow-two but not flow-one, so exactly one app comes
        // back.
        JsonNode filtered = payload(HttpMethod.GET, APP_URL + "?appName=flow-t", null);
        assertThat(filtered.findValuesAsText("appName")).containsExactly("flow-two");

        JsonNode one = payload(HttpMethod.GET, APP_URL + "/flow-one", null);
        // No health URL was sent, so the stored default is read back; regUserId comes from the
        // token's user.
        assertThat(one.get("healthUrl").asText()).isEqualTo("/actuator/health");
        assertThat(one.get("regUserId").asText()).isEqualTo(ADMIN_ID);
        // Reading one app reports it as not alive here, since nothing answers at port 1 on the
        // loopback address.
        assertThat(one.get("alive").asBoolean()).isFalse();

        AppBasicInfo modified = app("flow-one", "http://127.0.0.1:2");
        modified.setAppDesc("modified");
        JsonNode result = payload(HttpMethod.PUT, APP_URL, modified);
        assertThat(result.get("appDesc").asText()).isEqualTo("modified");
        assertThat(result.get("modUserId").asText()).isEqualTo(ADMIN_ID);

        call(HttpMethod.DELETE, APP_URL, app("flow-one", null)).expectStatus().isOk()
            .expectBody().jsonPath("$.headers.message").isEqualTo("삭제되었습니다.");
        // After deletion a lookup answers 200 with a null payload rather than an error status.
        assertThat(payload(HttpMethod.GET, APP_URL + "/flow-one", null).isNull()).isTrue();
    }

    /**
     * Deleting a list with one missing app is refused as a whole: the answer is 200 with a warning
     * icon, and the existing app stays.
     */
    @Test
    void deleteManyWithAMissingAppDeletesNothing() {
        call(HttpMethod.POST, APP_URL, app("many-one", null)).expectStatus().isOk();

        call(HttpMethod.POST, APP_URL + "/@deleteMany", List.of(app("many-one", null), app("many-missing", null)))
            .expectStatus().isOk()
            .expectBody()
            .jsonPath("$.headers.sayMessageIcon").isEqualTo("WARN")
            .jsonPath("$.headers.message").isEqualTo("삭제할 데이터가 없습니다.");

        // many-one is still there, so the first item of the list was not deleted on its own.
        assertThat(payload(HttpMethod.GET, APP_URL + "?appName=many-one", null).size()).isEqualTo(1);
    }

    @Test
    void healthCheckAndJournalLogReachTheApp() throws Exception {
        // Port 0 lets the system pick a free port; the health context answers UP and the journal
        // context echoes the request body back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/actuator/health", exchange -> {
            byte[] body = "{\"status\":\"UP\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/journalLog", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // A port taken and released at once is free but has no listener, so connections to it are
        // refused and the app looks down.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort();
            call(HttpMethod.POST, APP_URL, app("health-up", address)).expectStatus().isOk();
            call(HttpMethod.POST, APP_URL, app("health-down", "http://127.0.0.1:" + closedPort)).expectStatus().isOk();
            call(HttpMethod.POST, APP_URL, app("health-none", null)).expectStatus().isOk();

            // checkHealth=true makes the list call each app's health URL; the result comes back
            // ordered by name.
            JsonNode apps = payload(HttpMethod.GET, APP_URL + "?appName=health-&checkHealth=true", null);
            assertThat(apps.findValuesAsText("appName")).containsExactly("health-down", "health-none", "health-up");
            // down fails to connect and none has no address, so both are false; only up, whose
            // server answers, is true.
            assertThat(apps.findValuesAsText("alive")).containsExactly("false", "false", "true");
            assertThat(payload(HttpMethod.GET, APP_URL + "/health-up", null).get("alive").asBoolean()).isTrue();

            // The echo handler returns the request body, so this shows loadJournalLog sends the
            // parameter map as JSON and returns the answer body as a string.
            assertThat(appWebClient.loadJournalLog(app("journal", address), Map.of("unit", "sample.service")))
                .isEqualTo("{\"unit\":\"sample.service\"}");
            // A refused connection or a missing address gives an empty string, not an exception.
            assertThat(appWebClient.loadJournalLog(app("journal", "http://127.0.0.1:" + closedPort), Map.of())).isEmpty();
            assertThat(appWebClient.loadJournalLog(app("journal", null), Map.of())).isEmpty();
        } finally {
            // Delay 0 stops the server at once, even when an assertion failed.
            server.stop(0);
        }
    }
}
