/*
 * A base class for interceptors that run their check only on selected URLs. A skip list or an
 * apply list of Ant-style patterns is matched against the request path with the context path
 * removed. Requests that the lists exclude pass straight through, and the rest go to the
 * subclass's checkHandle. The lists are set through the setters before any request.
 */
package weldedor.management.core;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.AntPathMatcher;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * @packageName	: weldedor.management.core
 * @fileName	: UrlAntPatternInterceptorAdapter.java
 */

public abstract class UrlAntPatternInterceptorAdapter extends HandlerInterceptorAdapter {
    private List<String> skipUrls;
    private List<String> applyUrls;

    public void setSkipUrls(List<String> skipUrls) {
        this.skipUrls = skipUrls;
    }

    public void setApplyUrls(List<String> applyUrls) {
        this.applyUrls = applyUrls;
    }

    /**
     * 설정된 skipUrl / applyUrl 매칭을 확인한 뒤 대상 uri 만 checkHandle 로 넘긴다.
     */
    @Override
    public final boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        String uri = getRequestedURI(request);

        // Setting both lists makes every request fail here. Setting neither sends every request to
        // checkHandle.
        if (skipUrls != null && applyUrls != null) {
            throw new IllegalArgumentException("skipUrl and applyUrl in interceptor property cannot be used at the same time");
        }
        if ((skipUrls != null && matches(skipUrls, uri)) ||
            (applyUrls != null && !matches(applyUrls, uri))) {
            return true;
        }
        return checkHandle(request, response, handler);
    }

    /**
     * With context path "/app", "/app/api/users" becomes "/api/users", and an empty context leaves
     * the URI unchanged.
     */
    public String getRequestedURI(HttpServletRequest req) {
        String uri = req.getRequestURI();
        String context = req.getContextPath();
        if (context != null && context.length() > 0 &&
            uri.startsWith(context)) {
            return uri.substring(context.length());
        } else {
            return uri;
        }
    }

    /**
     * A new matcher is used for each call. An empty pattern list matches nothing and returns
     * false.
     */
    public boolean matches(List<String> patterns, String string) {
        AntPathMatcher matcher = new AntPathMatcher();
        for (String pattern : patterns) {
            if (matcher.match(pattern, string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * SkipUrl 에 필터링 되지 않는 uri 중에 실제 검증 작업을 담당한다.
     * @param request
     * @param response
     * @param handler
     * @return
     * @throws Exception
     */
    public abstract boolean checkHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
        throws Exception;

}
