// Stand-in for Alibaba's real-person verification (face verification that can't be had): no face
// can be checked here, so every verification answers on the main thread that it was not done
// (AUDIT_NOT, code "-1"), as the SDK does when the user leaves it.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    public static void start(Context context, String token, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_NOT, "-1", "人脸认证不可用");
            }
        });
    }
}
