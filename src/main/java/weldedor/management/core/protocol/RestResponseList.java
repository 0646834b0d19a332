/*
 * List-payload response body that starts with an empty ArrayList, so items can be appended one by
 * one without setting a payload first.
 */
package weldedor.management.core.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 
 * [응답 프로토콜] - List
 * 
 * Exception is Same.
 */
public class RestResponseList<T> extends RestResponse<List<T>> {
    // ----------------------------------------------------------------------------------
    //  [생성자]
    // ----------------------------------------------------------------------------------
    public RestResponseList() {
        super(new ArrayList<T>());
    }

    public RestResponseList(List<T> payload) {
        super(payload);
    }

    // ----------------------------------------------------------------------------------
    //  (1) Payload
    // ----------------------------------------------------------------------------------
    public void addPayload(T value) {
        List<T> payload = getPayload();

        // Adds to whatever list is current; after setPayload with null or an unmodifiable list,
        // this throws.
        payload.add(value);
    }
}
