package weldedor.management.core.protocol;

import java.util.Map;

/**
 *  <abbr title="">메세지 표시 정보의 키를 담은 인터페이스 입니다.</abbr>
 * 
 */
public interface ISayMessageConstants {
    /** Say Message Indication. */
    String KEY_SAYMESSAGE      = "sayMessage";

    /** Say Message Type. */
    String KEY_MESSAGE_TYPE    = "sayMessageType"; // message | notification | modal | status | mute

    /** Say Message Icon. */
    String KEY_MESSAGE_ICON    = "sayMessageIcon"; // noicon | success | info | warn | exception | error

    /** Info Message.  (with Client) */
    String KEY_MESSAGE         = "message";

    /**
     * <pre>
     * [데이터 설정 조치]
     * 
     * 메세지 정보를 응답 헤더에 설정합니다.
     * </pre>
     * 
     * @param restResponse 값 설정 대상
     * @param message    메세지 객체
     */
    static void setRestResponseHeader(RestResponse<?> restResponse, SayMessage message) {
        // Writes into the response's live header map and overwrites earlier values for these keys.
        // A null message throws NullPointerException after sayMessage is already set to true.
        Map<String, Object> header = restResponse.getHeaders();

        header.put(KEY_SAYMESSAGE     , true                             );
        header.put(KEY_MESSAGE_ICON   , message.getSayMessageIcon()      );
        header.put(KEY_MESSAGE_TYPE   , message.getSayMessageType()      );
        // RestResponse.setMessage also writes KEY_MESSAGE, so whichever call runs last wins.
        header.put(KEY_MESSAGE        , message.getMessage()             );
    }
}
