// Stand-in for the app's backend server: the DES cipher of the reply's data field.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES/ECB/PKCS5Padding keyed by the first 8 UTF-8 bytes of the key string; text is standard Base64. */
public final class Des {

    private Des() {
    }

    public static String encrypt(String plain, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String base64, String key) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(base64));
            return new String(out, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }
}
