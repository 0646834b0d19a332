package weldedor.management.core.protocol.entity;

import weldedor.management.core.protocol.RestResponseList;
import weldedor.management.core.protocol.SayMessage;
import weldedor.management.core.protocol.SayMessageIconEnum;
import weldedor.management.core.protocol.SayMessageTypeEnum;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

/**
 * <pre>
 * 
 * [응답 프로토콜] - 리스트
 * 
 * Exception is Same.
 * 
 * @see ResponseEntityEmptyData
 */
public class ResponseEntityList<T> extends ResponseEntity<RestResponseList<T>> {
    // ----------------------------------------------------------------------------------
    //  [생성자]
    // ----------------------------------------------------------------------------------
    public ResponseEntityList() {
        // A fresh empty ArrayList, status 200, no extra HTTP headers.
        this(new RestResponseList<T>(), null, HttpStatus.OK);
    }

    public ResponseEntityList(HttpStatus status) {
        this(new RestResponseList<T>(), null, status);
    }

    /**
     * The caller's list becomes the payload, so add() and addPayload modify it.
     */
    public ResponseEntityList(List<T> payload) {
        this(new RestResponseList<T>(payload), null, HttpStatus.OK);
    }

    public ResponseEntityList(List<T> payload, HttpStatus status) {
        this(new RestResponseList<T>(payload), null, status);
    }

    public ResponseEntityList(List<T> payload, MultiValueMap<String, String> headers, HttpStatus status) {
        this(new RestResponseList<T>(payload), headers, status);
    }

    public ResponseEntityList(RestResponseList<T> payloadResponse, MultiValueMap<String, String> headers, HttpStatus status) {
        // No say message is set here, so _getSayMessage stays null until setSayMessage runs.
        super(payloadResponse, headers, status);
    }

    // --------------------------------------------------------------------------
    /** (설정) Route Message.[Packet Header] */
    public ResponseEntityList<T> setMessage(String message) {
        // Shares the "message" header key with the say message, so the later call wins.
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
    public ResponseEntityList<T> setSayMessage(SayMessage sayMessage) {
        this.getBody().setSayMessage( sayMessage );
        return this;
    }

    /**
     * [응답 메시지 설정].
     * 
     * @param message 메시지
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityList<T> setSayMessage(String message) {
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
    public ResponseEntityList<T> putHeader(String key, Object header) {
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
    public ResponseEntityList<T> setPayload(List<T> payload) {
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
    public ResponseEntityList<T> setSayMessageIcon(SayMessageIconEnum sayMessageIcon) {
        // Throws NullPointerException if no say message has been set yet.
        this.getBody()._getSayMessage().setSayMessageIcon( sayMessageIcon );
        return this;
    }

    /**
     * say message type 설정.
     * 
     * @param sayMessageType say message type
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityList<T> setSayMessageType(SayMessageTypeEnum sayMessageType) {
        this.getBody()._getSayMessage().setSayMessageType( sayMessageType );
        return this;
    }

    // ----------------------------------------------------------------------------------
    //  (1) Payload
    // ----------------------------------------------------------------------------------
    public void add(T value) {
        // Fails on a null or unmodifiable payload list.
        List<T> payload = this.getBody().getPayload();

        payload.add(value);
    }
    
}
