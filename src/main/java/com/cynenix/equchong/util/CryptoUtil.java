package com.cynenix.equchong.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA on text: ENCRYPT_MODE takes a Base64 public key and gives Base64, DECRYPT_MODE takes a
 * Base64 private key and Base64 text. Long text goes in blocks.
 */
public class CryptoUtil {
    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";

    /** crypt in ENCRYPT_MODE (1); a failure is thrown. */
    public static String encrypt(String publicKey, String text, int mode) throws GeneralSecurityException {
        String out = crypt(publicKey, text, mode);
        if (out.isEmpty()) {
            throw new GeneralSecurityException("encrypt failed");
        }
        return out;
    }

    /** crypt in DECRYPT_MODE (2); text that the key does not open is thrown as a failure. */
    public static String decrypt(String privateKey, String text, int mode) throws GeneralSecurityException {
        String out = text == null || text.isEmpty() ? "" : crypt(privateKey, text, mode);
        if (out.isEmpty()) {
            throw new GeneralSecurityException("decrypt failed");
        }
        return out;
    }

    public static String crypt(String key, String text, int mode) {
        try {
            byte[] keyBytes = Base64.getDecoder().decode(key);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            Key rsaKey = mode == Cipher.ENCRYPT_MODE
                    ? factory.generatePublic(new X509EncodedKeySpec(keyBytes))
                    : factory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(mode, rsaKey);
            int size = ((RSAKey) rsaKey).getModulus().bitLength() / 8;
            byte[] input = mode == Cipher.ENCRYPT_MODE ? text.getBytes(StandardCharsets.UTF_8)
                    : Base64.getDecoder().decode(text);
            int block = mode == Cipher.ENCRYPT_MODE ? size - 11 : size;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int at = 0; at < input.length; at += block) {
                out.write(cipher.doFinal(input, at, Math.min(block, input.length - at)));
            }
            return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(out.toByteArray())
                    : new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil2.e("CryptoUtil", e.toString());
            return "";
        }
    }
}
