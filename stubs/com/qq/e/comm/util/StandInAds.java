// Stand-in helper for the GDT (Tencent ads) stand-ins (not a GDT class): the main-thread handler,
// the refusal of a load without an app id or a placement id, and the plain "广告" placeholder view.
package com.qq.e.comm.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInAds {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The app id of a load made with the newer constructors, which take it from the SDK's init. */
    public static final String INIT_APP_ID = "init";

    private StandInAds() {
    }

    /** The error for a load with this app id and placement id, or null when it loads. */
    public static AdError refusal(String appId, String posId) {
        if (appId == null || appId.isEmpty()) {
            return new AdError(4001, "no app id");
        }
        if (!adstandin.StandInAds.fills(posId)) {
            return new AdError(5004, "no ad for this placement");
        }
        return null;
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFEEEEEE);
        view.setTextColor(0xFF333333);
        view.setMinHeight(120);
        return view;
    }
}
