/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 of its X.509 encoding, returning
 * the ciphertext as Base64.
 */
package com.dorterex.dorterexClient;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class RsaUtils {

    public static String RSAEncodeByPublicKey(String publicKey, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
        // A single doFinal means the content must fit in one RSA block under the provider's
        // default padding; longer text throws.
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }
}
