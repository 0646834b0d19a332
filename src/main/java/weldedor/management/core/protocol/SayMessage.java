/*
 * Value object for a message the client displays, holding text, a display type that defaults to
 * MESSAGE and an icon that defaults to SUCCESS. RestResponse copies these fields into its headers
 * at the moment the message is set. Setters called afterwards change only this object, and the
 * headers keep the earlier values.
 */
package weldedor.management.core.protocol;

/**
 * <pre>
 * 
 * [응답 프로토콜]
 * 
 * (1) Error Message.
 * (2) Exception Message.
 * 
 * @see ResponseEntityEmptyData
 */
public class SayMessage implements ISayMessageConstants {
    private String              message;
    private SayMessageTypeEnum  sayMessageType = SayMessageTypeEnum.MESSAGE; // [기본값] - Basic Message Type

    /**
     * SayMessage Icon.
     */
    private SayMessageIconEnum sayMessageIcon = SayMessageIconEnum.SUCCESS;

    /**
     * <pre>
     * 
     * 생성자 입니다.
     * 
     * @param message 메세지
     */
    public SayMessage(String message) {
        this.message          = message;
    }

    /**
     * This constructor has no null checks, so a null type or icon replaces the default.
     */
    public SayMessage(String message, SayMessageTypeEnum sayMessageType, SayMessageIconEnum sayMessageIcon) {
        this.message          = message;
        this.sayMessageType   = sayMessageType;
        this.sayMessageIcon   = sayMessageIcon;
    }

    public SayMessage(SayMessageTypeEnum sayMessageType, String message) {
        // Chains to the one-argument constructor, so the icon stays SUCCESS while only the type is
        // overridden.
        this(message);
        this.sayMessageType = sayMessageType;
    }


    // ----------------------------------------------------------------------------------
    //  Property.
    // ----------------------------------------------------------------------------------
    /** 메시지 타입 */
    public SayMessageTypeEnum getSayMessageType() {
        return this.sayMessageType;
    }

    public void setSayMessageType(SayMessageTypeEnum sayMessageType) {
        this.sayMessageType = sayMessageType;
    }

    /** 메세지 */
    public String getMessage() {
        return message;
    }

    /** Say Message 여부 */
    public boolean isSayMessage() {
        // Returns true whatever the fields hold.
        return true;
    }

    /** Say Message 아이콘 */
    public SayMessageIconEnum getSayMessageIcon() {
        return this.sayMessageIcon;
    }

    /** Say Message 아이콘 */
    public void setSayMessageIcon( SayMessageIconEnum sayMessageIcon ) {
        this.sayMessageIcon = sayMessageIcon;
    }

}
