/*
 * General error exception that overrides the inherited presentation with an ERROR icon in a MODAL
 * message. Each constructor first runs the parent constructor, which sets WARN and NOTIFICATION,
 * and then replaces both. The final pair is therefore ERROR and MODAL unless a setter changes it
 * later.
 */
package weldedor.management.core.exception.ok;

import weldedor.management.core.protocol.SayMessageIconEnum;
import weldedor.management.core.protocol.SayMessageTypeEnum;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value = HttpStatus.OK, reason = "Something Went Wrong")
public class SomethingWentWrong extends SayMessageRuntimeException {
    private static final long serialVersionUID = 6560550242888848455L;
    private static final String DEFAULT_MESSAGE_CODE = "dev.err.com.desc";

    /**
     * Sets no message; only the presentation changes from the parent's defaults.
     */
    public SomethingWentWrong() {
        setSayMessageIcon(SayMessageIconEnum.ERROR);
        setSayMessageType(SayMessageTypeEnum.MODAL);
    }
    /**
     * The text comes from the bundle entry DEFAULT_MESSAGE_CODE; a missing entry makes getMessage
     * throw NoSuchMessageException before the icon and type are ever set.
     */
    public SomethingWentWrong(MessageSourceAccessor messageSourceAccessor) {
        super(messageSourceAccessor.getMessage(DEFAULT_MESSAGE_CODE));
        setSayMessageIcon(SayMessageIconEnum.ERROR);
        setSayMessageType(SayMessageTypeEnum.MODAL);
    }
    /**
     * The flags pass through unchanged, and the override runs after the parent has applied its
     * warning defaults.
     */
    public SomethingWentWrong(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        setSayMessageIcon(SayMessageIconEnum.ERROR);
        setSayMessageType(SayMessageTypeEnum.MODAL);
    }
    public SomethingWentWrong(String message, Throwable cause) {
        super(message, cause);
        setSayMessageIcon(SayMessageIconEnum.ERROR);
        setSayMessageType(SayMessageTypeEnum.MODAL);
    }
    public SomethingWentWrong(String message) {
        super(message);
        setSayMessageIcon(SayMessageIconEnum.ERROR);
        setSayMessageType(SayMessageTypeEnum.MODAL);
    }
    public SomethingWentWrong(Throwable cause) {
        super(cause);
        setSayMessageIcon(SayMessageIconEnum.ERROR);
        setSayMessageType(SayMessageTypeEnum.MODAL);
    }

}
