package weldedor.management.core.auth;

import weldedor.management.core.auth.annotation.AuthCheck;
import weldedor.management.manager.menu.model.Menu;
import weldedor.management.manager.menu.service.MenuService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * url 권한체크하는 인터셉터
 * 권한은 권한관리메뉴를 참조함.
 *
 * - 메뉴가 추가된 경우 권한관리 메뉴에서 권한을 부여해야 함
 *
 * @packageName : weldedor.management.core.auth
 * @fileName : AuthorityInterceptor.java
 */
public class AuthorityInterceptor implements HandlerInterceptor {

    @Autowired
    private MenuService menuService;

    @Autowired
    private SessionManager sessionManager;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Handlers that are not controller methods, such as resource handlers, pass without a role
        // check.
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }

        HandlerMethod handlerMethod = (HandlerMethod) handler;

        // Only an AuthCheck on the bean's class is read; an annotation on a single method is not
        // considered.
        AuthCheck annotation = handlerMethod.getBean().getClass().getAnnotation(AuthCheck.class);
        if (annotation == null) {
            return true;
        }
        // 실행한 핸들러의 컨트롤러명(메뉴 컨트롤러명)
        String controllerName = handlerMethod.getBeanType().getSimpleName();

        // 사용자의 Role 권한에 사용 가능한 시스템 메뉴
        List<Menu> menuList =  this.menuService.retrieveAuthorizedMenu(this.sessionManager.getUser(false).getRoleId());
        // 현재 실행한 핸들러 메소드가 사용자의 Role 권한에 문제 없으면 true, 아니면 403(Forbidden) 응답
        boolean authorized = menuList.stream().anyMatch((menu) -> controllerName.equals(menu.getController()));
        // Sends 403 and returns false, so the controller method is never invoked.
        if (!authorized) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
        }
        return authorized;
    }
}
