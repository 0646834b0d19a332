/*
 * Signals a request lacking the needed authorization; if it escapes request handling, Spring
 * answers 401 with reason "Unauthorized" instead of a server error.
 */
package weldedor.management.core.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.UNAUTHORIZED, reason = "Unauthorized")
public class UnauthorizedException extends ManagementException {
    private static final long serialVersionUID = 3517863213069453640L;

    public UnauthorizedException() {}
    public UnauthorizedException(String message) { super(message); }
    public UnauthorizedException(Throwable cause) { super(cause); }

}
