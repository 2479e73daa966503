package app.torvetro.arac.gosterge;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The helper socket's mutual proof: each side sends a random nonce, and each proves it holds the
 * pairing key by an HMAC-SHA256 over its role label and both nonces.
 */
public final class Handshake {
    private static final SecureRandom random = new SecureRandom();

    private Handshake() {
    }

    /** A fresh 16-byte nonce, base64 without line breaks. */
    public static String challenge() {
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        return Base64.encodeToString(nonce, Base64.NO_WRAP);
    }

    /** HMAC-SHA256 of "label:serverNonce:clientNonce" under the base64 pairing key. */
    public static String proof(String key, String label, String serverNonce, String clientNonce) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "HmacSHA256"));
            byte[] digest = mac.doFinal((label + ":" + serverNonce + ":" + clientNonce).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
