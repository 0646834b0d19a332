package weldedor.management.core.protocol.entity;

import weldedor.management.core.protocol.EmptyData;
import weldedor.management.core.protocol.RestResponse;
import weldedor.management.core.protocol.SayMessage;
import weldedor.management.core.protocol.SayMessageIconEnum;
import weldedor.management.core.protocol.SayMessageTypeEnum;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

/**
 * <pre>
 * 
 * [응답 프로토콜] - 메시지
 * 
 * (1) 메시지를 전달하는 경우.
 * (2) Data가 없으면 payload: EMPTY_DATA
 * 
 */
public class ResponseEntityMessage extends ResponseEntity<RestResponse<Object>> {
    // ----------------------------------------------------------------------------------
    //  [static 데이터]
    // ----------------------------------------------------------------------------------
    /** Key : Key를 통해서 데이터가 비었는지 점검합니다. */
    public static final String     KEY_DATA_EMPTY = "emptyData";

    /** Def Message : Empty Data */
    public static final String     DEFAULT_MESSAGE      = "Data is empty.";

    /** Empty Data */
    public static       EmptyData  EMPTY_DATA           = new EmptyData();

    // ----------------------------------------------------------------------------------
    //  [생성자]
    // ----------------------------------------------------------------------------------
    public ResponseEntityMessage() {
        // This EMPTY_DATA is a separate instance from ResponseEntityEmptyData.EMPTY_DATA.
        this(DEFAULT_MESSAGE, new RestResponse<Object>(EMPTY_DATA), null, HttpStatus.OK);
    }

    public ResponseEntityMessage(HttpStatus status) {
        this(DEFAULT_MESSAGE, new RestResponse<Object>(EMPTY_DATA), null, status);
    }

    public ResponseEntityMessage(String message, HttpStatus status) {
        this(message, new RestResponse<Object>(EMPTY_DATA), null, status);
    }

    /**
     * Status 200. The emptyData header is added only when the payload is this class's EMPTY_DATA
     * instance.
     */
    public ResponseEntityMessage(String message, Object payload) {
        this(message, new RestResponse<Object>(payload), null, HttpStatus.OK);
    }

    public ResponseEntityMessage(String message, Object payload, HttpStatus status) {
        this(message, new RestResponse<Object>(payload), null, status);
    }

    public ResponseEntityMessage(String message, Object payload, MultiValueMap<String, String> headers, HttpStatus status) {        
        this(message, new RestResponse<Object>(payload), headers, status);
    }

    /**
     * Every constructor ends here, replacing any say message the body already carried.
     */
    public ResponseEntityMessage(String message, RestResponse<Object> restResponse, MultiValueMap<String, String> headers, HttpStatus status) {
        super(restResponse, headers, status);

        // Keeps the SayMessage defaults, type MESSAGE and icon SUCCESS, not the INFO icon
        // ResponseEntityEmptyData uses. A null message becomes a null header value.
        this.getBody().setSayMessage( message );
        // EmptyData does not override equals, so this matches only by identity with this class's
        // EMPTY_DATA.
        if ( EMPTY_DATA.equals(this.getBody().getPayload()) ) {
            this.getBody().putHeader( KEY_DATA_EMPTY, true );
        }
    }

    // --------------------------------------------------------------------------
    /** (설정) Route Message.[Packet Header] */
    public ResponseEntityMessage setMessage(String message) {
        // Overwrites the "message" header just written from the say message.
        this.getBody().setMessage( message );
        return this;
    }

    // ----------------------------------------------------------------------------------
    //  (2) Message[ + Header]
    // ----------------------------------------------------------------------------------
    /**
     * [응답 메시지 설정].
     * 
     * @param sayMessage 메시지 조치 설정
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityMessage setSayMessage(SayMessage sayMessage) {
        this.getBody().setSayMessage( sayMessage );
        return this;
    }

    /**
     * [응답 메시지 설정].
     * 
     * @param message 메시지
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityMessage setSayMessage(String message) {
        this.getBody().setSayMessage( message );
        return this;
    }

    /**
     * 응답 헤더 설정.
     * 
     * @param key    설정 키
     * @param header 설정 객체
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityMessage putHeader(String key, Object header) {
        // Can overwrite any key, including timestamp and emptyData.
        this.getBody().getHeaders().put(key, header);
        return this;
    }

    // ----------------------------------------------------------------------------------
    //  (1) Data[ + Header]
    // ----------------------------------------------------------------------------------
    /**
     * Data 설정.
     * 
     * @param payload 데이터.
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityMessage setPayload(Object payload) {
        // The emptyData header is set only in the constructor and stays as it was when the payload
        // changes here.
        this.getBody().setPayload(payload);
        return this;
    }

    // ----------------------------------------------------------------------------------
    //  (2) Payload + Message Information
    // ----------------------------------------------------------------------------------
    /**
     * say message icon 설정.
     * 
     * @param sayMessageIcon say message icon
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityMessage setSayMessageIcon(SayMessageIconEnum sayMessageIcon) {
        // The constructor always sets a say message, so _getSayMessage is non-null here.
        this.getBody()._getSayMessage().setSayMessageIcon( sayMessageIcon );
        return this;
    }

    /**
     * say message type 설정.
     * 
     * @param sayMessageType say message type
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityMessage setSayMessageType(SayMessageTypeEnum sayMessageType) {
        this.getBody()._getSayMessage().setSayMessageType( sayMessageType );
        return this;
    }

}
