/*
 * Checks which requests UrlAntPatternInterceptorAdapter hands to checkHandle. The anonymous
 * subclass records each URI it is asked about and always refuses, so preHandle returning true
 * means the check was skipped, and checked lists exactly the URIs that were checked.
 */
package weldedor.management.core;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class UrlAntPatternInterceptorAdapterTest {

    private final List<String> checked = new ArrayList<>();

    private final UrlAntPatternInterceptorAdapter interceptor = new UrlAntPatternInterceptorAdapter() {
        @Override
        public boolean checkHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
            checked.add(request.getRequestURI());
            return false;
        }
    };

    private boolean preHandle(String uri) throws Exception {
        // The URI carries a /ctx prefix and the context path is set, so the patterns are matched
        // against the path after the context while checkHandle still sees the full URI.
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/ctx" + uri);
        request.setContextPath("/ctx");
        return interceptor.preHandle(request, new MockHttpServletResponse(), null);
    }

    @Test
    void skipUrlsPassWithoutTheCheck() throws Exception {
        // With skip patterns only, matching URIs pass unchecked and all others are checked.
        interceptor.setSkipUrls(Arrays.asList("/api/v1/login"));
        assertThat(preHandle("/api/v1/login")).isTrue();
        assertThat(preHandle("/api/v1/common/app")).isFalse();
        assertThat(checked).containsExactly("/ctx/api/v1/common/app");
    }

    @Test
    void applyUrlsAloneAreChecked() throws Exception {
        // With apply patterns only, just matching URIs are checked and all others pass.
        interceptor.setApplyUrls(Arrays.asList("/api/**"));
        assertThat(preHandle("/static/index.html")).isTrue();
        assertThat(preHandle("/api/v1/common/app")).isFalse();
        assertThat(checked).containsExactly("/ctx/api/v1/common/app");
    }

    @Test
    void skipAndApplyUrlsTogetherAreRefused() {
        interceptor.setSkipUrls(Arrays.asList("/api/v1/login"));
        interceptor.setApplyUrls(Arrays.asList("/api/**"));
        // Setting both lists is rejected with IllegalArgumentException when a request arrives, not
        // when the setters run.
        assertThatThrownBy(() -> preHandle("/api/v1/login")).isInstanceOf(IllegalArgumentException.class);
    }
}
