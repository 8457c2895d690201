package com.yd.ydsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.yd.config.exception.YdError;

/**
 * Stands in for the ad networks behind the YD ad classes (YdVideo, YdNative, YdTemplate, YdBanner,
 * YdIcon, YdInterstitial): an ad loads on the main thread and shows a plain placeholder view. The
 * system property "yd.ad.fail" set to "true" makes every request fail, as a network with no fill.
 */
final class YdAdStandIn {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private YdAdStandIn() {
    }

    static boolean fails() {
        return Boolean.getBoolean("yd.ad.fail");
    }

    static YdError noFill() {
        return new YdError(404, "no ad");
    }

    static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    static View placeholder(Context context, String key) {
        TextView view = new TextView(context);
        view.setText("AD " + key);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight(60);
        return view;
    }
}
