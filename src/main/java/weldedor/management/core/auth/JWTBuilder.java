package weldedor.management.core.auth;

import weldedor.management.core.auth.model.User;
import weldedor.management.core.exception.AuthorizationExpiredException;
import weldedor.management.core.exception.JWTException;
import weldedor.management.core.util.Null;

import java.security.GeneralSecurityException;

import javax.annotation.PostConstruct;

import org.jose4j.jwa.AlgorithmConstraints;
import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.MalformedClaimException;
import org.jose4j.jwt.consumer.ErrorCodes;
import org.jose4j.jwt.consumer.InvalidJwtException;
import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;
import org.jose4j.lang.JoseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * JWT(json web token) 생성
 *
 * @packageName : weldedor.management.core.auth
 * @fileName : JWTBuilder.java
 */
@Component
public class JWTBuilder {
    private static final Logger log = LoggerFactory.getLogger(JWTBuilder.class);

    public static final String JWT_SUBJECT = "AUTHTOKEN";
    /**
     * These claim names are shared by setToJwtClaims and setToUser. Renaming one makes tokens that
     * were already issued lose that field.
     */
    public static final String JWT_KEY_USERID = "userId";
    public static final String JWT_KEY_LANGUAGE = "language";
    public static final String JWT_KEY_USERNAME = "username";
    public static final String JWT_KEY_ROLE = "role";
    public static final String JWT_KEY_ROLENM = "roleNm";

    @Value("${jwt.issuer}")
    private String jwtIssuer;

    @Value("${jwt.kid}")
    private String jwtKid;

    /**
     * The value is in minutes and may be fractional: 0.5 gives a 30-second token.
     */
    @Value("${jwt.expiration}")
    private Float jwtExpiration;

    @Value("${jwt.audience}")
    private String jwtAudience;

    /**
     * Stays null until init runs, so no token can be built or parsed before bean initialization.
     */
    private RsaJsonWebKey rsaJsonWebKey;

    /**
     * Returns null instead of throwing when signing fails, so callers must handle a null token.
     */
    public String generateToken(User user) {
        try {
            JwtClaims jwtClaims = new JwtClaims();
            jwtClaims.setIssuer(jwtIssuer);  // who creates the token and signs it
            jwtClaims.setExpirationTimeMinutesInTheFuture(jwtExpiration); // time when the token will expire (jwtExpiration minutes from now)
            jwtClaims.setAudience(jwtAudience); // to whom this token is intended to be sent
            jwtClaims.setGeneratedJwtId(); // a unique identifier for the token
            jwtClaims.setIssuedAtToNow();  // when the token was issued/created (now)
            // parseToken requires exactly this subject, so the two must change together.
            jwtClaims.setSubject(JWT_SUBJECT);

            setToJwtClaims(user, jwtClaims);

            // A JWT is a JWS and/or a JWE with JSON claims as the payload.
            // Here it is a JWS so we create a JsonWebSignature object.
            JsonWebSignature jws = new JsonWebSignature();

            // The payload of the JWS is JSON content of the JWT Claims
            jws.setPayload(jwtClaims.toJson());

            // The JWT is signed using the private key
            jws.setKey(this.rsaJsonWebKey.getPrivateKey());

            // Set the Key ID (kid) header; a Key ID helps
            // facilitate a smooth key roll-over process
            jws.setKeyIdHeaderValue(this.rsaJsonWebKey.getKeyId());

            // Set the signature algorithm on the JWT/JWS that will integrity protect the claims
            jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.RSA_USING_SHA256);

            // Sign the JWS and produce the compact serialization, which will be the inner JWT/JWS
            // representation, which is a string consisting of three dot ('.') separated
            // base64url-encoded parts in the form Header.Payload.Signature

            return jws.getCompactSerialization();
        } catch (JoseException e) {
            log.error("JoseException occurred while generate token", e);
        }

        return null;
    }

    public JwtClaims setToJwtClaims(User user, JwtClaims jwtClaims) {
        jwtClaims.setClaim(JWT_KEY_USERID, user.getUsrId());
        jwtClaims.setClaim(JWT_KEY_LANGUAGE, user.getLanguage());
        jwtClaims.setClaim(JWT_KEY_USERNAME, user.getUsrNm());
        jwtClaims.setClaim(JWT_KEY_ROLE, user.getRoleId());
        jwtClaims.setClaim(JWT_KEY_ROLENM, user.getRoleNm());
        return jwtClaims;
    }

    public User setToUser(JwtClaims jwtClaims, User user) {
        // A claim that is missing from the token leaves the matching User field null.
        user.setUsrId(jwtClaims.getClaimValueAsString(JWT_KEY_USERID));
        user.setLanguage(jwtClaims.getClaimValueAsString(JWT_KEY_LANGUAGE));
        user.setUsrNm(jwtClaims.getClaimValueAsString(JWT_KEY_USERNAME));
        user.setRoleId(jwtClaims.getClaimValueAsString(JWT_KEY_ROLE));
        user.setRoleNm(jwtClaims.getClaimValueAsString(JWT_KEY_ROLENM));
        return user;
    }

    /**
     * JWT 토큰을 사용자 정보로 변환한다.
     *
     * @param token
     * @return User 객체
     */
    public User convertToUser(String token) {
        // Expiry and validation failures from parseToken propagate unchanged to the caller.
        JwtClaims jwtClaims = parseToken(token);
        return setToUser(jwtClaims, new User());
    }

    /**
     * JWT 토큰을 Claims 객체로 변환한다.
     *
     * @param token JWT 토큰
     * @return Claims 객체
     */
    public JwtClaims parseToken(String token) {
        // An empty token is reported as expired, not as invalid, so callers that handle expiry
        // also receive this case.
        if (Null.isEmpty(token)) {
            throw new AuthorizationExpiredException("JWT token is empty");
        }

        try {
            // Use JwtConsumerBuilder to construct an appropriate JwtConsumer, which will
            // be used to validate and process the JWT.
            JwtConsumer jwtConsumer = new JwtConsumerBuilder()
                .setRequireExpirationTime()     // the JWT must have an expiration time
                .setRequireSubject()            // the JWT must have a subject claim
                .setExpectedIssuer(jwtIssuer)   // whom the JWT needs to have been issued by
                .setExpectedAudience(jwtAudience)   // to whom the JWT is intended for
                .setExpectedSubject(JWT_SUBJECT)
                .setVerificationKey(this.rsaJsonWebKey.getKey()) // verify the signature with the public key
                .setJwsAlgorithmConstraints(    // only allow the expected signature algorithm(s) in the given context
                    new AlgorithmConstraints(AlgorithmConstraints.ConstraintType.PERMIT, AlgorithmIdentifiers.RSA_USING_SHA256))
                // which is only RS256 here
                .build(); // create the JwtConsumer instance

            //  Validate the JWT and process it to the Claims
            return jwtConsumer.processToClaims(token);
        } catch (InvalidJwtException e) {
            // InvalidJwtException will be thrown, if the JWT failed processing or validation in anyway.
            try {
                // Expiry is checked first, so an expired token with another fault is still
                // reported as expired. This is what lets LoginCheckInterceptor refresh it.
                if (e.hasExpired()) {
                    // Reading the expiration time from the rejected token can throw
                    // MalformedClaimException, which the catch below turns into JWTException.
                    throw new AuthorizationExpiredException(String.format("JWT expired at %s", e.getJwtContext().getJwtClaims().getExpirationTime()), e);
                }

                if (e.hasErrorCode(ErrorCodes.AUDIENCE_INVALID)) {
                    throw new JWTException(String.format("JWT had wrong audience: %s", e.getJwtContext().getJwtClaims().getAudience()), e);
                }

                // Every other failure, such as a bad signature, issuer or subject, becomes a plain
                // JWTException.
                throw new JWTException(e);
            } catch (MalformedClaimException innerE) {
                throw new JWTException("invalid Token", innerE);
            }
        }
    }

    @PostConstruct
    public void init() {
        try {
            // Failure to obtain the key makes bean initialization throw, so the application does
            // not start without a signing key.
            this.rsaJsonWebKey = RSAKey.getRsaJsonWebKey();
            // The key id is overwritten with the configured jwt.kid, so every issued token carries
            // that value in its kid header.
            this.rsaJsonWebKey.setKeyId(this.jwtKid);
        } catch (JoseException | GeneralSecurityException e) {
            throw new JWTException(e);
        }
    }
}
