/*
 * Stand-in for the DevOn framework class devonframe.util.NullUtil, which belongs to the
 * framework's maker and is not part of this repository.
 */
package devonframe.util;

public class NullUtil {

    /** null 이거나 공백뿐인 문자열이면 true. */
    public static boolean isNone(String value) {
        return value == null || value.trim().isEmpty();
    }
}
