/*
 * Exception for a menu delete that is blocked while child menus remain. It inherits the
 * warning-notification presentation of SayMessageRuntimeException, and when Spring's
 * @ResponseStatus resolution applies, the status stays 200 with the fixed reason.
 */
package weldedor.management.core.exception.ok;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.OK, reason = "An error occurred while delete. Delete child menu first.")
public class DeleteMenuException extends SayMessageRuntimeException {
    private static final long serialVersionUID = 6560550242888848455L;
    private static final String DEFAULT_MESSAGE_CODE = "dev.err.com.deleteMenu";

    public DeleteMenuException() {}
    /**
     * Resolves the text under DEFAULT_MESSAGE_CODE through the accessor; a code missing from the
     * bundle makes getMessage throw NoSuchMessageException, and a null accessor fails before super
     * runs.
     */
    public DeleteMenuException(MessageSourceAccessor messageSourceAccessor) { super(messageSourceAccessor.getMessage(DEFAULT_MESSAGE_CODE)); }
    public DeleteMenuException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
    public DeleteMenuException(String message, Throwable cause) { super(message, cause); }
    public DeleteMenuException(String message) { super(message); }
    public DeleteMenuException(Throwable cause) { super(cause); }

}
