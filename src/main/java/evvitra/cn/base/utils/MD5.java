/*
 * Computes MD5 digests of strings and renders them as lowercase hexadecimal, two digits per byte,
 * giving 32 characters. The three methods differ in how the string becomes bytes and how they
 * react when MD5 is unavailable; ParameterUtil signs its tokens with getMD5Code.
 */
package evvitra.cn.base.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F8d98407d;

public final class MD5 {

    public MD5() {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
    }

    /**
     * MD5加密
     */
    public static String encode(String md5) {
        if (0 != 0) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, so the digest of non-ASCII input
            // depends on that setting.
            byte[] results = digest.digest(md5.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte result : results) {
                // Masking maps the signed byte into 0 to 255, so -1 becomes 255 and prints as ff;
                // a value below 16, such as 10, prints as a, hence the zero padding to 0a.
                int number = result & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    sb.append("0" + str);
                } else {
                    sb.append(str);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, giving an empty string.
        return "";
    }


    public static String getMD5Code(String message) {
        if (0 != 0) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String md5str = "";
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            byte[] buff = message.getBytes("UTF-8");
            md5.update(buff);
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 algorithm terminates the process instead of returning a value.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] array;
        // If UTF-8 encoding failed, md5 is non-null but was never updated, so the result is the
        // digest of empty input.
        if (md5 != null) {
            array = md5.digest();
        } else {
            array = new byte[]{};
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            if (Integer.toHexString(0xFF & array[i]).length() == 1)
                sb.append("0").append(Integer.toHexString(0xFF & array[i]));
            else
                sb.append(Integer.toHexString(0xFF & array[i]));
        }
        md5str = sb.toString();
        return md5str;
    }

    public String md5(String s) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.i("info", "异常" + e.toString());
            e.printStackTrace();
        }

        char[] cs = s.toCharArray();
        byte[] b = new byte[cs.length];
        for (int i = 0; i < cs.length; i++) {
            // Each char is narrowed to its low 8 bits, so for ASCII text the bytes equal the UTF-8
            // bytes used by getMD5Code and both methods agree.
            b[i] = (byte) cs[i];
        }
        byte[] bs;
        if (digest != null) {
            bs = digest.digest(b);
        } else {
            bs = new byte[0];
        }
        StringBuffer sb = new StringBuffer();
        for (byte b2 : bs) {
            int x = b2 & 0xff;
            if (x < 16) {//不足两位时前面补0
                sb.append("0");
            }
            sb.append(Integer.toHexString(x));
        }
        return sb.toString();
    }
}
