// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: an express ad (banner, native, interstitial or draw): render gives a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import adstandin.StandInAds;

public class TTNativeExpressAd {
    private final Context context;
    private final String codeId;
    private View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    public void render() {
        view = StandInAds.placeholder(context, "Pangle", codeId);
        if (listener != null) {
            listener.onRenderSuccess(view, -1, -1);
            listener.onAdShow(view, 1);
        }
    }

    public View getExpressAdView() {
        return view;
    }

    /** Shows the rendered interstitial in a dialog. */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }

    public void destroy() {
        view = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
