/*
 * Unchecked management exception that, through @ResponseStatus, Spring MVC answers with status 503
 * and the fixed reason text when no other exception handler takes it first; each constructor
 * passes its arguments on to ManagementException.
 */
package weldedor.management.core.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.SERVICE_UNAVAILABLE, reason = "Service Temporarily Unavailable")
public class ServiceUnavailableException extends ManagementException {
    private static final long serialVersionUID = 6560550242888848455L;

    public ServiceUnavailableException() {}
    public ServiceUnavailableException(String message, Throwable cause) { super(message, cause); }
    public ServiceUnavailableException(String message) { super(message); }
    public ServiceUnavailableException(Throwable cause) { super(cause); }

}
