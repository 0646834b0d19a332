/*
 * Shared cache-name constant, so callers all use one spelling.
 */
package weldedor.management.core.cache;

public class CacheConstants {
    public static final String AUTH_MENU = "auth-menu";
}
