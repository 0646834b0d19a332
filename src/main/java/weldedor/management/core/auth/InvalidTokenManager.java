/*
 * Keeps an in-memory set of token strings that must be refused; isInvalid is an exact string
 * lookup. cleanInvalidTokens drops every entry that JWTBuilder no longer accepts.
 */
package weldedor.management.core.auth;

import java.util.HashSet;
import java.util.Set;

import org.jose4j.jwt.JwtClaims;

/**
 * @packageName : weldedor.management.core.auth
 * @fileName : InvalidTokenManager.java
 */
public class InvalidTokenManager {
    private Set<String>   invalidTokenSet = new HashSet<>();
    private JWTBuilder    jwtBuilder;

    public InvalidTokenManager(JWTBuilder jwtBuilder) {
        this.jwtBuilder = jwtBuilder;
    }

    public void addInvalidToken(String token) {
        this.invalidTokenSet.add(token);
    }

    public boolean isInvalid(String token) {
        return this.invalidTokenSet.contains(token);
    }

    public void cleanInvalidTokens() {
        this.invalidTokenSet.removeIf(this::isExpired);
    }

    /**
     * Any failure in parseToken counts as expired: expiry, a bad signature or an empty token all
     * lead to removal.
     */
    private boolean isExpired(String token) {
        try {
            JwtClaims jwtClaims = this.jwtBuilder.parseToken(token);
            if (jwtClaims == null) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            return true;
        }
    }
}
