package com.yd.base.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption of a withdraw profile, Base64 text out. Key and iv are padded or cut to 16
 * bytes.
 */
public class AESUtils {
    private final byte[] key;
    private final byte[] iv;

    public AESUtils(String key, String iv) {
        this.key = sixteen(key);
        this.iv = sixteen(iv);
    }

    private static byte[] sixteen(String text) {
        byte[] out = new byte[16];
        byte[] in = String.valueOf(text).getBytes();
        System.arraycopy(in, 0, out, 0, Math.min(16, in.length));
        return out;
    }

    public String encryptData(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
