/*
 * Exception for expired authorization; its @ResponseStatus maps it to 401 with a fixed reason when
 * Spring's annotation-based resolution handles it, and each constructor just forwards to
 * ManagementException.
 */
package weldedor.management.core.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.UNAUTHORIZED, reason = "Your authorization was expired")
public class AuthorizationExpiredException extends ManagementException {
    private static final long serialVersionUID = 6560550242888848455L;

    public AuthorizationExpiredException() {}
    public AuthorizationExpiredException(String message, Throwable cause) { super(message, cause); }
    public AuthorizationExpiredException(String message) { super(message); }
    public AuthorizationExpiredException(Throwable cause) { super(cause); }

}
