/*
 * Each constructor forwards to ManagementException and then sets the icon to WARN and the type to
 * NOTIFICATION. The public setters let subclasses or callers replace that pair afterwards, as
 * SomethingWentWrong does in each of its constructors.
 */
package weldedor.management.core.exception.ok;

import weldedor.management.core.exception.ManagementException;
import weldedor.management.core.protocol.ISayMessageConstants;
import weldedor.management.core.protocol.SayMessageIconEnum;
import weldedor.management.core.protocol.SayMessageTypeEnum;

/**
 * Exception that also carries how its message is shown to the user
 * (message type and icon); defaults to a warning notification.
 */
public class SayMessageRuntimeException extends ManagementException implements ISayMessageConstants {
    private static final long serialVersionUID = -4283628487751221897L;

    /**
     * Both fields are non-null once construction ends, because every constructor assigns them;
     * only a later setter call with null can clear them.
     */
    private SayMessageTypeEnum sayMessageType;
    private SayMessageIconEnum sayMessageIcon;

    public SayMessageTypeEnum getSayMessageType() {
        return sayMessageType;
    }
    public void setSayMessageType(SayMessageTypeEnum type) {
        this.sayMessageType = type;
    }

    public SayMessageIconEnum getSayMessageIcon() {
        return sayMessageIcon;
    }
    public void setSayMessageIcon(SayMessageIconEnum icon) {
        this.sayMessageIcon = icon;
    }

    /**
     * The no-arg form leaves message and cause to ManagementException's own defaults but still
     * applies the warning defaults.
     */
    public SayMessageRuntimeException() {
        setSayMessageIcon(SayMessageIconEnum.WARN);
        setSayMessageType(SayMessageTypeEnum.NOTIFICATION);
    }

    /**
     * The suppression and stack-trace flags go straight to the superclass; the defaults can only
     * be set after super returns, as Java requires.
     */
    public SayMessageRuntimeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        setSayMessageIcon(SayMessageIconEnum.WARN);
        setSayMessageType(SayMessageTypeEnum.NOTIFICATION);
    }
    public SayMessageRuntimeException(String message, Throwable cause) {
        super(message, cause);
        setSayMessageIcon(SayMessageIconEnum.WARN);
        setSayMessageType(SayMessageTypeEnum.NOTIFICATION);
    }
    public SayMessageRuntimeException(String message) {
        super(message);
        setSayMessageIcon(SayMessageIconEnum.WARN);
        setSayMessageType(SayMessageTypeEnum.NOTIFICATION);
    }
    public SayMessageRuntimeException(Throwable cause) {
        super(cause);
        setSayMessageIcon(SayMessageIconEnum.WARN);
        setSayMessageType(SayMessageTypeEnum.NOTIFICATION);
    }
}
