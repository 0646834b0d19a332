package weldedor.management.core.protocol.entity;

import weldedor.management.core.protocol.RestResponseMultiValueMap;
import weldedor.management.core.protocol.SayMessage;
import weldedor.management.core.protocol.SayMessageIconEnum;
import weldedor.management.core.protocol.SayMessageTypeEnum;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

/**
 * {@link ResponseEntity} extension of {@link RestResponseMultiValueMap}.
 * Used with Generics(K, V)
 * Carries {@link RestResponse}.payload and {@link RestResponse}.headers. Will be converted to JSON Object(Map).
 * Type of {@link RestResponse}.payload is {@link MultiValueMap}.
 * <p>
 * Usage: Add, Put method to directly manipulate a payload attribute (Implements {@link MultiValueMap}).
 * <p>
 * {@link ResponseEntityMultiValueMap} providing Fluent API.
 * Each method returns self {@link ResponseEntityMultiValueMap}.
 * setXxxx/putXxxx is for {@link RestResponseMultiValueMap}. {@link ResponseEntity} does not have properties.
 * For example, {@link #setHeaders(org.springframework.util.MultiValueMap)} is not supported
 * because cannot access direct {@link ResponseEntity}'s headers property.
 */
public class ResponseEntityMultiValueMap<K,V> extends ResponseEntity<RestResponseMultiValueMap<K,V>> {

	/**
	 * Default constructor for self.
	 *
	 * @see #ResponseEntityMultiValueMap(MultiValueMap, MultiValueMap, HttpStatus)
	 */
	public ResponseEntityMultiValueMap() {
		// Starts with an empty payload wrapper and status 200. Null headers means no HTTP headers
		// are set by this class.
		this(new RestResponseMultiValueMap<K,V>(), null, HttpStatus.OK);
	}

	/**
	 * Constructor with HttpStatus
	 *
	 * @param status status
	 * @see #ResponseEntityMultiValueMap(MultiValueMap, MultiValueMap, HttpStatus)
	 */
	public ResponseEntityMultiValueMap(final HttpStatus status) {
		this(new RestResponseMultiValueMap<K,V>(), null, status);
	}

	/**
	 * Constructor with payload (Default HttpStatus.OK)
	 *
	 * @param payload payload
	 * @see #ResponseEntityMultiValueMap(MultiValueMap, MultiValueMap, HttpStatus)
	 */
	public ResponseEntityMultiValueMap(final MultiValueMap<K,V> payload) {
		this(new RestResponseMultiValueMap<K,V>(payload), null, HttpStatus.OK);
	}

	/**
	 * Constructor with payload and HttpStatus
	 *
	 * @param payload payload
	 * @param status  status
	 * @see #ResponseEntityMultiValueMap(MultiValueMap, MultiValueMap, HttpStatus)
	 */
	public ResponseEntityMultiValueMap(final MultiValueMap<K,V> payload, final HttpStatus status) {
		this(new RestResponseMultiValueMap<K,V>(payload), null, status);
	}

	/**
	 * Constructor with payload, headers and HttpStatus
	 *
	 * @param payload payload
	 * @param headers headers
	 * @param status  status
	 * @see #ResponseEntityMultiValueMap(RestResponseMultiValueMap, MultiValueMap, HttpStatus)
	 */
	public ResponseEntityMultiValueMap(final MultiValueMap<K,V> payload, final MultiValueMap<String, String> headers, final HttpStatus status) {
		// All payload-taking constructors wrap the map in a new RestResponseMultiValueMap and end
		// in the primary constructor.
		this(new RestResponseMultiValueMap<K,V>(payload), headers, status);
	}

	/**
	 * Primary Constructor
	 *
	 * @param body     body
	 * @param headers  headers
	 * @param status   status
	 * @see org.springframework.http.ResponseEntity#ResponseEntity(Object, MultiValueMap, HttpStatus)
	 */
	public ResponseEntityMultiValueMap(final RestResponseMultiValueMap<K,V> body, final MultiValueMap<String, String> headers, final HttpStatus status) {
		// The HTTP headers and status are set only here. The instance offers no way to change them
		// later.
		super(body, headers, status);
	}

	/**
	 * Updates message.
	 *
	 * @param message A message to update
	 * @return self ResponseEntityMultiValueMap
	 * @see weldedor.management.core.protocol.RestResponse#setMessage(String)
	 */
	public ResponseEntityMultiValueMap<K,V> setMessage(final String message) {
		// Every fluent setter works on the body object given at construction. If the primary
		// constructor was called with a null body, these calls throw NullPointerException.
		this.getBody().setMessage(message);
		return this;
	}

	/**
	 * Updates sayMessage.
	 *
	 * @param message A message to set {@link SayMessage}
	 * @return self ResponseEntityMultiValueMap
	 * @see weldedor.management.core.protocol.RestResponse#setSayMessage(SayMessage)
	 */
	public ResponseEntityMultiValueMap<K,V> setSayMessage(final SayMessage message) {
		this.getBody().setSayMessage(message);
		return this;
	}

	/**
	 * convert Message to sayMessage(String)
	 *
	 * @param message Message
	 * @return self ResponseEntityMultiValueMap
	 * @see weldedor.management.core.protocol.RestResponse#setSayMessage(String)
	 */
	public ResponseEntityMultiValueMap<K,V> setSayMessage(final String message) {
		this.getBody().setSayMessage(message);
		return this;
	}

	/**
	 * Put a data to headers attribute
	 *
	 * @param key    The key
	 * @param header The value
	 * @return self ResponseEntityMultiValueMap
	 * @see weldedor.management.core.protocol.RestResponse#getHeaders()
	 */
	public ResponseEntityMultiValueMap<K,V> putHeader(final String key, final Object header) {
		// Writes into the headers map inside the JSON body, not into the HTTP response headers.
		// Those were fixed at construction and ResponseEntity has no setter for them.
		this.getBody().getHeaders().put(key, header);
		return this;
	}

	/**
	 * Updates(sets) a payload.
	 *
	 * @param payload A payload
	 * @return self ResponseEntityMultiValueMap
	 * @see weldedor.management.core.protocol.RestResponseMultiValueMap#setPayload(MultiValueMap)
	 */
	public ResponseEntityMultiValueMap<K,V> setPayload(final MultiValueMap<K,V> payload) {
		// Replaces the whole payload. Later add and put calls then act on the new map.
		this.getBody().setPayload(payload);
		return this;
	}

	/**
	 * Updates sayMessage Icon to {@link SayMessage}
	 *
	 * @param icon {@link SayMessageIconEnum}
	 * @return self ResponseEntityMultiValueMap
	 * @see weldedor.management.core.protocol.RestResponse#_getSayMessage()
	 */
	public ResponseEntityMultiValueMap<K,V> setSayMessageIcon(final SayMessageIconEnum icon) {
		// Changes the icon on whatever say message the body holds at the time of the call. When
		// this is chained with setSayMessage, the call order decides which icon wins.
		this.getBody()._getSayMessage().setSayMessageIcon(icon);
		return this;
	}

	/**
	 * Updates sayMessage Type to {@link SayMessage}
	 *
	 * @param type {@link SayMessageTypeEnum}
	 * @return self ResponseEntityMultiValueMap
	 * @see weldedor.management.core.protocol.RestResponse#_getSayMessage()
	 */
	public ResponseEntityMultiValueMap<K,V> setSayMessageType(final SayMessageTypeEnum type) {
		this.getBody()._getSayMessage().setSayMessageType(type);
		return this;
	}

	/* ---------------------------------------------------
	 * MultiValueMap Methods
	 * --------------------------------------------------- */

	/**
	 * key-value pair add to the payload attribute.
	 *
	 * @param key   key
	 * @param value value
	 * @see MultiValueMap#add(Object, Object)
	 */
	public void add(final K key, final V value) {
		// Appends to the value list for the key and keeps earlier values. Returns void, so unlike
		// the setters it cannot be chained.
		this.getBody().getPayload().add(key, value);
	}

	/**
	 * key-values pair put to the payload attribute.
	 *
	 * @param key   key
	 * @param value value list
	 * @see java.util.Map#put(Object, Object)
	 */
	public void put(final K key, final List<V> value) {
		// Replaces the whole value list for the key, dropping values added before.
		this.getBody().getPayload().put(key, value);
	}
}
