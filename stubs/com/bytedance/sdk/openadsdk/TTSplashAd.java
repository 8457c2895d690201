// Stand-in for Pangle's (CSJ) splash ad, which is not served: a plain placeholder view; once its
// listener is set the ad is shown, a click on it is a click, and it ends after five seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private final TextView view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, String codeId) {
        view = new TextView(context);
        view.setText("广告 " + codeId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xE8, 0xF5, 0xE9));
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, 1);
                }
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener l) {
        listener = l;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow(view, 1);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onAdTimeOver();
            }
        }, 5000);
    }
}
