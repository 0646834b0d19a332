package weldedor.management.core.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.SERVICE_UNAVAILABLE, reason = "Service Temporarily Unavailable")
public class ServiceUnavailableExecption extends ManagementException {
    private static final long serialVersionUID = 6560550242888848455L;

    public ServiceUnavailableExecption() {}
    public ServiceUnavailableExecption(String message, Throwable cause) { super(message, cause); }
    public ServiceUnavailableExecption(String message) { super(message); }
    public ServiceUnavailableExecption(Throwable cause) { super(cause); }

}
