// Stand-in for Tencent GDT ad SDK, not served: what its ads share here. Every answer comes a moment
// later on the main thread; an ad is a plain placeholder view.
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void later(Runnable r) {
        MAIN.post(r);
    }

    /** A network has an ad for a place only when the app and the place have ids. */
    public static boolean fills(String appId, String posId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
    }

    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.parseColor("#E0E0E0"));
        view.setMinHeight(120);
        return view;
    }
}
