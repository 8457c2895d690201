// Stand-in for ByteDance Pangle ad SDK, not served: one express ad; render() makes its placeholder
// view and tells the interaction listener that it rendered and showed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView view;
    private ExpressAdInteractionListener interactionListener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    TTNativeExpressAd(Context context, String text) {
        view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.parseColor("#E0E0E0"));
        view.setMinHeight(120);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
                }
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(view, 0, 0);
                    interactionListener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
                }
            }
        });
    }

    public void destroy() {
    }
}
