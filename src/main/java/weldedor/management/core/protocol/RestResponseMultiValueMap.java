/*
 * Response body whose payload maps each key to a list of values, starting from an empty
 * LinkedMultiValueMap; addPayload appends a single value, while putPayload sets a key's whole
 * list.
 */
package weldedor.management.core.protocol;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * <pre>
 * 
 * [응답 프로토콜] - MultiValueMap
 * 
 * Exception is Same.
 */
public class RestResponseMultiValueMap<K, V> extends RestResponse<MultiValueMap<K, V>> {
    // ----------------------------------------------------------------------------------
    //  [생성자]
    // ----------------------------------------------------------------------------------
    public RestResponseMultiValueMap() {
        super(new LinkedMultiValueMap<K, V>());
    }

    public RestResponseMultiValueMap(MultiValueMap<K, V> payload) {
        super(payload);
    }

    // ----------------------------------------------------------------------------------
    //  (1) Payload
    // ----------------------------------------------------------------------------------
    public void addPayload(K key, V value) {
        MultiValueMap<K, V> payload = getPayload();

        // Appends to the key's list and creates the list on first use: adding a and then b under k
        // gives k -> [a, b].
        payload.add(key, value);
    }

    // ----------------------------------------------------------------------------------
    //  (2) Payload
    // ----------------------------------------------------------------------------------
    public void putPayload(K key, List<V> value) {
        MultiValueMap<K, V> payload = getPayload();

        // Replaces any list already under the key instead of appending: putting [c] after [a, b]
        // leaves k -> [c].
        payload.put(key, value);
    }

}
