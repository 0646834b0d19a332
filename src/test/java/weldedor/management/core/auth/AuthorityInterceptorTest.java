/*
 * Runs AuthorityInterceptor against menu permissions held in the database. Each call binds a mock
 * request to the thread, stores a user with the given role in it and wraps a local controller's
 * handle method as the handler; the menu-permission change at the end shows the decision is not
 * served from stale cached data.
 */
package weldedor.management.core.auth;

import static org.assertj.core.api.Assertions.assertThat;

import weldedor.management.ApiTest;
import weldedor.management.core.auth.annotation.AuthCheck;
import weldedor.management.core.auth.model.User;
import weldedor.management.manager.menu.model.MenuTreeNode;
import weldedor.management.manager.menu.service.MenuService;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.method.HandlerMethod;

class AuthorityInterceptorTest extends ApiTest {

    /** 시드 메뉴 M100 의 컨트롤러와 같은 이름 */
    @AuthCheck
    static class AppBasicInfoController {
        public void handle() {}
    }

    /** 어느 메뉴에도 없는 컨트롤러 */
    static class UncheckedController {
        public void handle() {}
    }

    /**
     * The interceptor bean from the running context, so it reads the same database and cache as
     * the API.
     */
    @Autowired
    private AuthorityInterceptor authorityInterceptor;

    @Autowired
    private MenuService menuService;

    private MockHttpServletResponse response;

    /**
     * The request is bound to the current thread in preHandle, so it is cleared after each test to
     * keep it from leaking into the next one.
     */
    @AfterEach
    void resetRequest() {
        RequestContextHolder.resetRequestAttributes();
    }

    /**
     * Binds the request to RequestContextHolder before storing the user, and keeps the response so
     * a refusal's status can be checked afterwards.
     */
    private boolean preHandle(String roleId, Object controller) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/api/v1/common/app");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        User user = new User();
        user.setUsrId("tester");
        user.setRoleId(roleId);
        SessionManager.setUser(request, user);
        // Only the controller's class and its annotation matter here; handle itself is never
        // invoked.
        HandlerMethod handler = new HandlerMethod(controller, controller.getClass().getMethod("handle"));
        response = new MockHttpServletResponse();
        return authorityInterceptor.preHandle(request, response, handler);
    }

    @Test
    void checkedControllerPassesOnlyForARoleHoldingItsMenu() throws Exception {
        assertThat(preHandle("ADMIN", new AppBasicInfoController())).isTrue();
        assertThat(preHandle("GUEST", new AppBasicInfoController())).isFalse();
        // A refusal both returns false and sets status 403 on the response.
        assertThat(response.getStatus()).isEqualTo(403);
        // A controller without @AuthCheck passes for any role, even one holding no menu for it.
        assertThat(preHandle("GUEST", new UncheckedController())).isTrue();

        // 권한 메뉴를 바꾸면 캐시가 비워져 바로 반영된다.
        MenuTreeNode node = new MenuTreeNode();
        node.setRoleId("GUEST");
        node.setModUserId("tester");
        node.setSelectedKeys(Arrays.asList("M000", "M100"));
        // Two menu keys are written for the role, hence 2; GUEST then passes at once.
        assertThat(menuService.modifyAuthMenuList(node)).isEqualTo(2);
        assertThat(preHandle("GUEST", new AppBasicInfoController())).isTrue();
    }
}
