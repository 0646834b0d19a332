/*
 * Response body holding an insertion-ordered header map plus either a payload or a display
 * message. Every constructor stamps the headers with the current epoch millis and a formatted
 * date. setSayMessage stores the message and copies its text, type, icon and a true flag into the
 * same header map through ISayMessageConstants.setRestResponseHeader. The message text and
 * setMessage share the message header key, so whichever is called last wins.
 */
package weldedor.management.core.protocol;

import weldedor.management.core.util.DateUtil;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 * 
 * [응답 프로토콜]
 * 
 * (1) 일반 Data 객체인 경우.
 * (2) 메시지를 전달하는 경우.
 * 
 * @see ResponseEntityEmptyData
 */
public class RestResponse<T> implements ISayMessageConstants {
    // ----------------------------------------------------------------------------------
    //  (1) Data[ + Header]
    // ----------------------------------------------------------------------------------
    private Map<String, Object> headers   = new LinkedHashMap<String, Object>();

    private T                 payload;

    // ----------------------------------------------------------------------------------
    //  (2) Message[ + Header]
    // ----------------------------------------------------------------------------------

    /**
     * [Say Message]
     *      표시 정보를 담은 경우, 화면에서 표시용으로 사용.
     */
    private SayMessage sayMessage;

    // ----------------------------------------------------------------------------------
    //  [생성자]
    // ----------------------------------------------------------------------------------
    public RestResponse() {
        // Runs in every constructor, so timestamp and date are the first keys of the
        // insertion-ordered header map.
        setTimeStamp();
    }

    public RestResponse(T payload) {
        setTimeStamp();
        setPayload(payload);
    }

    public RestResponse(SayMessage sayMessage) {
        setTimeStamp();
        setSayMessage(sayMessage);
    }

    /**
     * 생성일시 설정.
     */
    public void setTimeStamp() {
        // Calling this again overwrites both values in place; LinkedHashMap keeps their original
        // position.
        headers.put("timestamp", Instant.now().toEpochMilli());
        headers.put("date"     , DateUtil.format(DateUtil.now(), DateUtil.PATTERN_DATE_TIME_MILLI));
    }

    // ----------------------------------------------------------------------------------
    //  (2) Message[ + Header]
    // ----------------------------------------------------------------------------------
    /**
     * 메시지 정보 설정.
     */
    public void setSayMessage( SayMessage sayMessage ) {
        this.sayMessage = sayMessage;
        // The header values are copied now, so later changes to the SayMessage object do not reach
        // the headers.
        ISayMessageConstants.setRestResponseHeader( this, sayMessage );
    }

    /**
     * 메시지 정보 설정.
     */
    public void setSayMessage( String message, SayMessageTypeEnum type, SayMessageIconEnum icon ) {
        SayMessage mm = new SayMessage( message );
        // A null type or icon keeps the SayMessage defaults, MESSAGE and SUCCESS.
        if ( type != null ) {
            mm.setSayMessageType( type );
        }

        if ( icon != null ) {
            mm.setSayMessageIcon( icon );
        }

        setSayMessage( mm );
    }

    /**
     * 메시지 정보 설정.
     */
    public void setSayMessage( String message ) {
        setSayMessage( new SayMessage( message ) );
    }

    /**
    * [응답 메시지 조회].
    * 
    * @return 설정된 메시지 정보.
    */
    public SayMessage _getSayMessage() {
        return this.sayMessage;
    }

    /** (설정) Route Message.[Packet Header] */
    public void setMessage(String message) {
        headers.put(KEY_MESSAGE, message);
    }

    /** (조회) Get Route Message.[Packet Header] */
    public String _getMessage() {
        // The cast throws ClassCastException if a non-String was stored under this key through
        // putHeader.
        return (String) headers.get(KEY_MESSAGE);
    }

    // ----------------------------------------------------------------------------------
    //  (1) Data[ + Header]
    // ----------------------------------------------------------------------------------
    public Map<String, Object> getHeaders() {
        return headers;
    }

    public void putHeader(String key, Object header) {
        this.headers.put(key, header);
    }

    public void setHeaders(Map<String, Object> headers) {
        // Replaces the whole map, which drops the timestamp and message headers unless the new map
        // carries them; later puts write into the caller's map.
        this.headers = headers;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }
}
