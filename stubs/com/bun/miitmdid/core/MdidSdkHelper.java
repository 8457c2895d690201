// Stand-in for the MSA device-identifier library (OAID): answers at once that no OAID is supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        listener.a(false, null);
        return 0;
    }
}
