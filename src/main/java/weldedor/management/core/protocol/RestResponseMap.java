/*
 * Map-payload response body; the no-argument constructor starts with an empty LinkedHashMap, so
 * entries keep their insertion order.
 */
package weldedor.management.core.protocol;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 * 
 * [응답 프로토콜] - Map
 * 
 * Exception is Same.
 */
public class RestResponseMap<K, V> extends RestResponse<Map<K, V>> {
    // ----------------------------------------------------------------------------------
    //  [생성자]
    // ----------------------------------------------------------------------------------
    public RestResponseMap() {
        super(new LinkedHashMap<K, V>());
    }

    public RestResponseMap(Map<K, V> payload) {
        super(payload);
    }

    // ----------------------------------------------------------------------------------
    //  (1) Payload
    // ----------------------------------------------------------------------------------
    public void addPayload(K key, V value) {
        Map<K, V> payload = getPayload();

        // A repeated key replaces its earlier value; a null payload set through setPayload makes
        // this throw NullPointerException.
        payload.put(key, value);
    }
}
