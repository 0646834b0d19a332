package weldedor.management.core.protocol.entity;

import weldedor.management.core.protocol.RestResponseMap;
import weldedor.management.core.protocol.SayMessage;
import weldedor.management.core.protocol.SayMessageIconEnum;
import weldedor.management.core.protocol.SayMessageTypeEnum;

import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

/**
 * <pre>
 * 
 * [응답 프로토콜] - Map
 * 
 * Exception is Same.
 * 
 * @see ResponseEntityEmptyData
 */
public class ResponseEntityMap<K, V> extends ResponseEntity<RestResponseMap<K, V>> {
    // ----------------------------------------------------------------------------------
    //  [생성자]
    // ----------------------------------------------------------------------------------
    public ResponseEntityMap() {
        // A fresh empty LinkedHashMap, status 200, no extra HTTP headers.
        this(new RestResponseMap<K, V>(), null, HttpStatus.OK);
    }

    public ResponseEntityMap(HttpStatus status) {
        this(new RestResponseMap<K, V>(), null, status);
    }

    /**
     * The caller's map becomes the payload, so put() and addPayload modify it.
     */
    public ResponseEntityMap(Map<K, V> payload) {
        this(new RestResponseMap<K, V>(payload), null, HttpStatus.OK);
    }

    public ResponseEntityMap(Map<K, V> payload, HttpStatus status) {
        this(new RestResponseMap<K, V>(payload), null, status);
    }

    public ResponseEntityMap(Map<K, V> payload, MultiValueMap<String, String> headers, HttpStatus status) {
        this(new RestResponseMap<K, V>(payload), headers, status);
    }

    public ResponseEntityMap(RestResponseMap<K, V> payloadResponse, MultiValueMap<String, String> headers, HttpStatus status) {
        // No say message is set here, so _getSayMessage stays null until setSayMessage runs.
        super(payloadResponse, headers, status);
    }

    // --------------------------------------------------------------------------
    /** (설정) Route Message.[Packet Header] */
    public ResponseEntityMap<K, V> setMessage(String message) {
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
    public ResponseEntityMap<K, V> setSayMessage(SayMessage sayMessage) {
        this.getBody().setSayMessage( sayMessage );
        return this;
    }

    /**
     * [응답 메시지 설정].
     * 
     * @param message 메시지
     * @return this 설정된 응답프로토콜.
     */
    public ResponseEntityMap<K, V> setSayMessage(String message) {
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
    public ResponseEntityMap<K, V> putHeader(String key, Object header) {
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
    public ResponseEntityMap<K, V> setPayload(Map<K, V> payload) {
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
    public ResponseEntityMap<K, V> setSayMessageIcon(SayMessageIconEnum sayMessageIcon) {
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
    public ResponseEntityMap<K, V> setSayMessageType(SayMessageTypeEnum sayMessageType) {
        this.getBody()._getSayMessage().setSayMessageType( sayMessageType );
        return this;
    }

    // ----------------------------------------------------------------------------------
    //  (1) Payload
    // ----------------------------------------------------------------------------------
    public void put(K key, V value) {
        Map<K, V> payload = this.getBody().getPayload();

        // A duplicate key replaces the earlier value. Fails on a null or unmodifiable payload map.
        payload.put(key, value);
    }

}
