package weldedor.management.core.protocol;

/**
 * <pre>
 *  <abbr title="Say Message Icon Type">메시지 아이콘 종류입니다.</abbr>
 * 
 */
public enum SayMessageIconEnum {
    /** (Optional) No Icon. */
    NOICON,

    /** (Default) Success Icon. */
    SUCCESS,

    /** (Optional) Info Icon. */
    INFO,

    /** (Optional) Warn Icon. */
    WARN,

    /** (Optional) Exception Icon. */
    EXCEPTION,

    /** (Optional) Error Icon. */
    ERROR,
}
