/*
 * Links video-ad events to the tip dialog's description text and submit button. The failure and
 * close callbacks post their updates to the UI thread. Reward and close both end with desc1 shown
 * and a confirm button that dismisses, while failure shows a retry message instead.
 */
package com.yd.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.third.YdAdManager;
import com.yd.config.exception.YdError;

/**
 * Video-ad callbacks for the tip dialog. The context must be a FragmentActivity, since the
 * callbacks cast it to switch to the UI thread.
 */
class TipDialogFragment$6 implements YdAdManager.OnVideoListener {
    /**
     * Becomes true once the reward callback has fired.
     */
    boolean isReward = false;
    final TipDialogFragment fragment;
    final Context context;

    void onRewardConfirmClicked(View v) {
        // Called from the confirm button set up in onVideoReward.
        this.fragment.getDialog().dismiss();
    }

    TipDialogFragment$6(TipDialogFragment tipDialogFragment, Context context) {
        this.fragment = tipDialogFragment;
        this.context = context;
    }

    @Override // com.yd.base.third.YdAdManager.OnVideoListener
    public void onAdFailed(YdError error) {
        ((FragmentActivity) this.context).runOnUiThread(() -> TipDialogFragment$6.this.showLoadFailedTip());
    }

    @Override // com.yd.base.third.YdAdManager.OnVideoListener
    public void onAdClose() {
        ((FragmentActivity) this.context).runOnUiThread(new TipDialogFragment$6$1(this));
    }

    void showLoadFailedTip() {
        TipDialogFragment.hideProgressBar(this.fragment, this.context);
        TextView tvDesc = TipDialogFragment.getDescTextView(this.fragment);
        // The fragment's max_idiom text is appended after the retry message.
        tvDesc.setText("视频加载失败请稍后重试" + this.fragment.max_idiom);
        TipDialogFragment.getSubmitButton(this.fragment).setText("我知道了");
        TipDialogFragment.getSubmitButton(this.fragment).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TipDialogFragment$6.this.onFailedConfirmClicked(view);
            }
        });
    }

    @Override // com.yd.base.third.YdAdManager.OnVideoListener
    public void onVideoReward() {
        this.isReward = true;
        // Shows the same desc1 text that the close path shows, so the result looks the same
        // whichever of the two callbacks runs last.
        TipDialogFragment.getDescTextView(this.fragment).setText("" + this.fragment.this_desc_offlineIdiomPoJo.desc1);
        TipDialogFragment.getSubmitButton(this.fragment).setText("我知道了");
        TipDialogFragment.getSubmitButton(this.fragment).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TipDialogFragment$6.this.onRewardConfirmClicked(view);
            }
        });
    }

    @Override // com.yd.base.third.YdAdManager.OnVideoListener
    public void onVideoPrepared() {
        new Thread(new Runnable() {
            public final void run() {
            }
        }).start();
    }

    void onFailedConfirmClicked(View v) {
        // Checks for null so a second tap after the dialog is gone does nothing.
        if (this.fragment.getDialog() != null) {
            this.fragment.getDialog().dismiss();
        }
    }
}
