package weldedor.management.core.auth;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.jose4j.jwk.PublicJsonWebKey;
import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.lang.JoseException;

public class RSAKey {
	private static final String KEY_ALGORITHM = "RSA";

	public static RsaJsonWebKey getRsaJsonWebKey() throws JoseException, NoSuchAlgorithmException, InvalidKeySpecException{
		KeyFactory fac = KeyFactory.getInstance(KEY_ALGORITHM);
		RsaJsonWebKey rsaJwk = (RsaJsonWebKey)PublicJsonWebKey.Factory
				.newPublicJwk(fac.generatePublic(new X509EncodedKeySpec(publicKey)));
		rsaJwk.setPrivateKey(fac.generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
		return rsaJwk;
	}

	// X.509-encoded RSA public key (placeholder)
	private static final byte[] publicKey = { 0 };
	// PKCS#8-encoded RSA private key (placeholder)
	private static final byte[] privateKey = { 0 };
}
