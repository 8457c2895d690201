/*
 * Returns its argument unchanged, and returns null when given null.
 */
package com.huawei.updatesdk.support.util;

import pnf.this_.object.does.not.Exist;

public class ObjectUtils {
    public static <T> T identity(T t) {
		Exist.started();
        return t != null ? t : null;
    }
}
