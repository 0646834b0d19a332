/*
 * Exception for an update that found nothing to change, shown with the inherited
 * warning-notification defaults. Under Spring's @ResponseStatus handling it answers 200 with a
 * fixed reason rather than an error status.
 */
package weldedor.management.core.exception.ok;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.OK, reason = "There is no data to update.")
public class NoDataToUpdateException extends SayMessageRuntimeException {
    private static final long serialVersionUID = 6560550242888848455L;
    private static final String DEFAULT_MESSAGE_CODE = "dev.warn.com.noupdate";

    public NoDataToUpdateException() {}
    /**
     * Resolves the text under DEFAULT_MESSAGE_CODE through the accessor; a code missing from the
     * bundle makes getMessage throw NoSuchMessageException, and a null accessor fails before super
     * runs.
     */
    public NoDataToUpdateException(MessageSourceAccessor messageSourceAccessor) { super(messageSourceAccessor.getMessage(DEFAULT_MESSAGE_CODE)); }
    public NoDataToUpdateException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
    public NoDataToUpdateException(String message, Throwable cause) { super(message, cause); }
    public NoDataToUpdateException(String message) { super(message); }
    public NoDataToUpdateException(Throwable cause) { super(cause); }

}
