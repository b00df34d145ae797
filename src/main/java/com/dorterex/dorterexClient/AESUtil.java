/*
 * Generates random AES keys as Base64 text and encrypts UTF-8 strings with such a key, returning
 * the ciphertext as Base64.
 */
package com.dorterex.dorterexClient;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AESUtil {

    /**
     * The key's raw encoded bytes are Base64-encoded, which is the same form encryptByAES decodes
     * back.
     */
    public static String getAutoCreateAESKey() throws Exception {
        return Base64.getEncoder().encodeToString(KeyGenerator.getInstance("AES").generateKey().getEncoded());
    }

    public static String encryptByAES(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        // The key must decode to 16, 24 or 32 bytes, as a generated key does; any other length
        // makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }
}
