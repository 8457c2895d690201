package com.yd.em.util;

import com.yd.base.util.HDBase64Utils;

/**
 * The news feed's signing digest: md5 of a text with a salt, as lower-case hex.
 */
public class EmBase64Utils {
    public static String md5(String text, String salt) {
        return HDBase64Utils.md5(text, salt);
    }
}
