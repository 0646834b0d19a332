/*
 * Builds the attribute map that Spring Boot's error handling returns for a failed request. It
 * starts from the default attributes and drops the stack trace and raw message. It then has
 * ErrorPageUtil turn the thrown error and the current request into a ResponseEntityMessage, and
 * logs the error with the method and URI. Finally it exposes that message's headers and payload,
 * filling the status into the headers when the composed message has none.
 */
package weldedor.management.core;

import weldedor.management.core.protocol.entity.ResponseEntityMessage;
import weldedor.management.core.util.ErrorPageUtil;
import weldedor.management.core.util.SiteUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.error.ErrorAttributeOptions;
import org.springframework.boot.web.servlet.error.DefaultErrorAttributes;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.WebRequest;

/**
 * DefaultErrorAttributes 를 상속받아서 사용받지않을 Attribute 을 제거하거나 사용할 Attribute 을 추가하는 일을 담당한다.
 *
 * @packageName : weldedor.management.core
 * @fileName : CustomErrorAttributes.java
 */
@Component
public class CustomErrorAttributes extends DefaultErrorAttributes {
    protected static final Logger LOGGER = LoggerFactory.getLogger(CustomErrorAttributes.class);

    /**
     * The injected request is the one for the current call, so it can be used while the web
     * request is being processed.
     */
    @Autowired(required = true)
    private HttpServletRequest request;

    @Override
    public Map<String, Object> getErrorAttributes(WebRequest webRequest, ErrorAttributeOptions options) {
        Map<String, Object> result = super.getErrorAttributes(webRequest, options);
        // Removed so that the stack trace and raw exception text do not reach the client.
        result.remove("trace");
        result.remove("message");

        Throwable error = this.getError(webRequest);

        ResponseEntityMessage response = ErrorPageUtil.compositeErrorResponse(error, request);

        String logtext = String.format("Request Exception occurred : %s %s",
                                       request == null ? "HttpServletRequest is null " : request.getMethod(),
                                       SiteUtil.getRequestedURIWithQueryString(request));
        LOGGER.error(logtext, error);

        result.put("headers", response.getBody().getHeaders());
        result.put("payload", response.getBody().getPayload());

        Map<String, Object> headers = response.getBody().getHeaders();
        // When the composed headers carry no status, the default HTTP status and reason are copied
        // in, for example 404 and "Not Found".
        if (!headers.containsKey("status")) {
            headers.put("status", result.get("status"));
            headers.put("status-text", result.get("error"));
        }
        return result;
    }
}
