/*
 * Signals a bad JWT; when it escapes a Spring MVC handler unhandled, @ResponseStatus turns the
 * response into 401 with the reason "Your token is invalid".
 */
package weldedor.management.core.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.UNAUTHORIZED, reason = "Your token is invalid")
public class JWTException extends ManagementException {
    private static final long serialVersionUID = -1906322813455961372L;

    public JWTException(String message, Throwable cause) { super(message, cause); }
    public JWTException(Throwable cause) { super(cause); }

}
