package weldedor.management.core.protocol.entity;

import weldedor.management.core.protocol.RestResponse;
import weldedor.management.core.protocol.SayMessage;
import weldedor.management.core.protocol.SayMessageIconEnum;
import weldedor.management.core.protocol.SayMessageTypeEnum;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

/**
 * {@link ResponseEntity} extension of {@link RestResponse}.
 * Used with Generics(T)
 * Carries {@link RestResponse}.payload and {@link RestResponse}.headers. Will be converted to JSON Object(Map).
 * Type of {@link RestResponse}.payload is Single Type (not {@link java.util.Collection}/{@link MultiValueMap}).
 * <p>
 * usage:
 *
 * @Bean public class Facade { public ResponseEntitySingle<User> method() {
 * ResponseEntitySingle<User> rs = new ResponseEntitySingle<User>(new User());
 * rs.getBody().getPayload().setName("...");
 * rs.getBody().getHeaders().put("Any-Key", "Any Value");
 * rs.setMessage("User's name is changed."); return rs; } } /// then generate///
 * { "headers" : { "Any-Key" : "Any Value" }, "payload" : { "name" :
 * "..." }, "message" : "User's name is changed." }
 * <p>
 * Fluent API: {@link ResponseEntitySingle} providing Fluent API. Each method
 * returns self {@link ResponseEntitySingle}.
 * setXxxx/putXxxx is for {@link RestResponse}. {@link ResponseEntity} does not have
 * properties.
 * For example, {@link #setHeaders(MultiValueMap)} is not supported because
 * cannot access direct {@link ResponseEntity}'s headers
 * property. Example to use setter:
 * usage:
 *
 * @Bean public class SampleBean {
 * public ResponseEntitySingle<User> method() {
 * ResponseEntitySingle<User> rs = new ResponseEntitySingle<User>(new User());
 * return rs
 * .setMessage("User's name is changed.")
 * .putHeader("Any-Key", "Any Value")
 * .setPayload(new User().setName("..."))
 * .setSayMessage(new SayMessage("User's name is changed.").setSayMessageIcon(SayMessageIconEnum.ERROR))
 * .setSayMessageIcon(SayMessageIconEnum.WARN)
 * .setSayMessageType(SayMessageTypeEnum.NOTIFICATION);
 * }
 * }
 * /// then generate///
 * { "headers" : { "Any-Key" : "Any Value" }, "payload" : { "name" :
 * "..." }, "message" : "User's name is changed.",
 * "sayMessage": {message: "User's name is changed.", messageIcon: WARN, messageType: NOTIFICATION} }
 */
public class ResponseEntitySingle<T> extends ResponseEntity<RestResponse<T>> {

    /**
     * Calls primary constructor with default {@link RestResponse}, null header and HttpStatus.OK.
     *
     * @see org.springframework.http.ResponseEntity#ResponseEntity(Object, MultiValueMap, HttpStatus)
     */
    public ResponseEntitySingle() {
        // The cast types the argument as T, so the payload-taking RestResponse constructor is
        // chosen. The payload starts as null.
        this(new RestResponse<T>((T) null), null, HttpStatus.OK);
    }

    /**
     * Calls primary constructor with default {@link RestResponse} and null header.
     *
     * @param status status
     * @see org.springframework.http.ResponseEntity#ResponseEntity(Object, MultiValueMap, HttpStatus)
     */
    public ResponseEntitySingle(final HttpStatus status) {
        // Only the status differs from the no-argument constructor; the payload still starts as
        // null.
        this(new RestResponse<T>((T) null), null, status);
    }

    /**
     * Calls primary constructor with null header and HttpStatus.OK
     *
     * @param payload payload
     * @see org.springframework.http.ResponseEntity#ResponseEntity(Object, MultiValueMap, HttpStatus)
     */
    public ResponseEntitySingle(final T payload) {
        // A literal null argument can clash with the HttpStatus overload at compile time. Cast it
        // to the payload type, or use the no-argument constructor.
        this(new RestResponse<T>(payload), null, HttpStatus.OK);
    }

    /**
     * Calls primary constructor with null header
     *
     * @param payload payload
     * @param status  status
     * @see org.springframework.http.ResponseEntity#ResponseEntity(Object, MultiValueMap, HttpStatus)
     */
    public ResponseEntitySingle(final T payload, final HttpStatus status) {
        this(new RestResponse<T>(payload), null, status);
    }

    /**
     * Calls primary constructor with same arguments
     *
     * @param payload payload
     * @param headers headers
     * @param status  status
     * @see org.springframework.http.ResponseEntity#ResponseEntity(Object, MultiValueMap, HttpStatus)
     */
    public ResponseEntitySingle(final T payload, final MultiValueMap<String, String> headers, final HttpStatus status) {
        this(new RestResponse<T>(payload), headers, status);
    }

    /**
     * Primary Constructor
     *
     * @param body    body
     * @param headers headers
     * @param status  status
     * @see org.springframework.http.ResponseEntity#ResponseEntity(Object, MultiValueMap, HttpStatus)
     */
    public ResponseEntitySingle(final RestResponse<T> body, final MultiValueMap<String, String> headers, final HttpStatus status) {
        // The HTTP headers and status are fixed here. Later fluent calls only change the
        // RestResponse body, never the HTTP entity.
        super(body, headers, status);
    }

    /**
     * Updates message.
     * {@link ResponseEntitySingle}
     *
     * @param message A message to update
     * @return self ResponseEntitySingle
     * @see weldedor.management.core.protocol.RestResponse#setMessage(String)
     */
    public ResponseEntitySingle<T> setMessage(final String message) {
        // Every fluent setter works on the body object given at construction. A null body passed
        // to the primary constructor makes these calls throw NullPointerException.
        this.getBody().setMessage(message);
        return this;
    }

    /**
     * Updates sayMessage.
     *
     * @param sayMessage A message to set {@link SayMessage}
     * @return self ResponseEntitySingle
     * @see weldedor.management.core.protocol.RestResponse#setSayMessage(SayMessage)
     */
    public ResponseEntitySingle<T> setSayMessage(final SayMessage sayMessage) {
        this.getBody().setSayMessage(sayMessage);
        return this;
    }

    /**
     * convet Message to sayMessage(String)
     *
     * @param message Message
     * @return self ResponseEntitySingle
     * @see weldedor.management.core.protocol.RestResponse#setSayMessage(String)
     */
    public ResponseEntitySingle<T> setSayMessage(final String message) {
        this.getBody().setSayMessage(message);
        return this;
    }

    /**
     * Updates sayMessage Icon to {@link SayMessage}
     *
     * @param icon {@link SayMessageIconEnum}
     * @return self ResponseEntitySingle
     * @see weldedor.management.core.protocol.RestResponse#_getSayMessage()
     */
    public ResponseEntitySingle<T> setSayMessageIcon(final SayMessageIconEnum icon) {
        // Changes the icon on the body's current say message. In the class example,
        // setSayMessageIcon(WARN) comes after setSayMessage(...ERROR), so WARN is the icon that
        // appears in the output.
        this.getBody()._getSayMessage().setSayMessageIcon(icon);
        return this;
    }

    /**
     * Updates sayMessage Type to {@link SayMessage}
     *
     * @param type {@link SayMessageTypeEnum}
     * @return self ResponseEntitySingle
     * @see weldedor.management.core.protocol.RestResponse#_getSayMessage()
     */
    public ResponseEntitySingle<T> setSayMessageType(final SayMessageTypeEnum type) {
        // Same call-order rule as the icon setter: the last call before serialization decides the
        // type.
        this.getBody()._getSayMessage().setSayMessageType(type);
        return this;
    }

    /**
     * Put a data to headers attribute
     *
     * @param key    The key
     * @param header The value
     * @return self ResponseEntitySingle
     * @see weldedor.management.core.protocol.RestResponse#getHeaders()
     */
    public ResponseEntitySingle<T> putHeader(final String key, final Object header) {
        // Goes into the "headers" object of the JSON body, not into the HTTP response headers.
        this.getBody().getHeaders().put(key, header);
        return this;
    }

    /**
     * Updates(sets) a payload.
     *
     * @param payload A payload
     * @return self ResponseEntitySingle
     * @see weldedor.management.core.protocol.RestResponse#setPayload(Object)
     */
    public ResponseEntitySingle<T> setPayload(final T payload) {
        // Replaces the payload object. Changes made earlier through getBody().getPayload() stay
        // with the old object.
        this.getBody().setPayload(payload);
        return this;
    }
}
