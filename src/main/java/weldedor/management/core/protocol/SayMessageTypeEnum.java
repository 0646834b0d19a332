package weldedor.management.core.protocol;

/**
 * <pre>
 *  <abbr title="Say Message Type">메시지 표시 타입 설정입니다.</abbr>
 * 
 */
public enum SayMessageTypeEnum {
    /** (Default) 대화창 표시 조치. */
    MESSAGE,
    /** (Optional) 서버 메시지. */
    NOTIFICATION,
    /** (Optional) 전체 메시지. */
    MODAL,
    /** (Optional) 상태바 메시지. */
    STATUS,
    /** (Optional) 무시. */
    MUTE,
}
