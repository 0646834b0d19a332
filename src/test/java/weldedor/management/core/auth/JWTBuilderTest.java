/*
 * Checks JWTBuilder and InvalidTokenManager without Spring. Builders get their configuration
 * fields by reflection and then init, and tokens from one builder are parsed by another to test
 * the audience, signing key and expiry rules.
 */
package weldedor.management.core.auth;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import weldedor.management.core.auth.model.User;
import weldedor.management.core.exception.JWTException;

import org.jose4j.jwk.RsaJwkGenerator;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

class JWTBuilderTest {

    private static JWTBuilder builder(String audience) {
        return builder(audience, 5f);
    }

    /**
     * Sets the same fields Spring would inject, then init, which must run after them.
     */
    private static JWTBuilder builder(String audience, float expiration) {
        JWTBuilder builder = new JWTBuilder();
        ReflectionTestUtils.setField(builder, "jwtIssuer", "issuer");
        ReflectionTestUtils.setField(builder, "jwtKid", "kid");
        ReflectionTestUtils.setField(builder, "jwtExpiration", expiration);
        ReflectionTestUtils.setField(builder, "jwtAudience", audience);
        builder.init();
        return builder;
    }

    private static User user() {
        User user = new User();
        user.setUsrId("admin");
        user.setRoleId("ADMIN");
        return user;
    }

    @Test
    void tokenIsReadBackOnlyForItsAudienceAndKey() throws Exception {
        JWTBuilder builder = builder("client");
        assertThat(builder.convertToUser(builder.generateToken(user())).getRoleId()).isEqualTo("ADMIN");

        // This token fails on its audience, not its signature, so builders made through init
        // verify each other's signatures.
        String otherAudience = builder("other").generateToken(user());
        assertThatThrownBy(() -> builder.parseToken(otherAudience))
            .isInstanceOf(JWTException.class).hasMessageContaining("wrong audience");

        JWTBuilder otherKey = builder("client");
        // Replacing the key with a newly generated 2048-bit one makes the signature fail to
        // verify.
        ReflectionTestUtils.setField(otherKey, "rsaJsonWebKey", RsaJwkGenerator.generateJwk(2048));
        String otherSigned = otherKey.generateToken(user());
        assertThatThrownBy(() -> builder.parseToken(otherSigned)).isInstanceOf(JWTException.class);
    }

    @Test
    void cleaningKeepsLoggedOutTokensUntilTheyExpire() {
        JWTBuilder builder = builder("client");
        InvalidTokenManager invalidTokenManager = new InvalidTokenManager(builder);
        String live = builder.generateToken(user());
        // A negative expiration gives a token that is already expired when issued.
        String expired = builder("client", -1f).generateToken(user());
        invalidTokenManager.addInvalidToken(live);
        invalidTokenManager.addInvalidToken(expired);

        // Cleaning drops entries whose token has expired and keeps the rest.
        invalidTokenManager.cleanInvalidTokens();

        assertThat(invalidTokenManager.isInvalid(live)).isTrue();
        // The expired token is no longer listed, as it is refused for its expiry anyway.
        assertThat(invalidTokenManager.isInvalid(expired)).isFalse();
    }
}
