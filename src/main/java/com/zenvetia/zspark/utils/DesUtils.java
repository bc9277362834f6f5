package com.zenvetia.zspark.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES decoding of the service's replies: the data text is Base64 of DES/ECB/PKCS5Padding
 * ciphertext, under a key made of the key text's UTF-8 bytes.
 */
public class DesUtils {

    /**
     * The plain text (the reply's JSON), or null when the text or key is missing or doesn't decode.
     */
    public static String decodeInfo(String cipherText, String key) {
        if (cipherText == null || key == null) {
            return null;
        }
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("DesUtils", "decodeInfo: " + e);
            return null;
        }
    }
}
