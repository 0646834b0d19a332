/*
 * Operation codes 0 to 3 for NORMAL, INSERT, UPDATE and DELETE; getValue is marked @JsonValue, so
 * it gives the JSON value of each constant, e.g. DELETE is 3.
 */
package weldedor.management.core.constants;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum CRUD {
    NORMAL(0),
    INSERT(1),
    UPDATE(2),
    DELETE(3);

    private final int value;

    private CRUD(int value) {
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }
}
