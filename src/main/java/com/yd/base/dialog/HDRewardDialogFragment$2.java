package com.yd.base.dialog;

import android.view.View;
import android.widget.TextView;

import com.yd.base.pojo.idiom.IdiomPoJo;
import com.yd.base.pojo.idiom.IdiomResponsePoJo;
import com.yd.base.pojo.sign.EventSuccessPoJo;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;

/**
 * Video-ad callbacks for the reward dialog. Watching the video reveals the correct answer and
 * requests the reward.
 */
class HDRewardDialogFragment$2 implements HDRewardDialogFragment.OnVideoListener {
    final HDRewardDialogFragment this$0;
    final EventSuccessPoJo val$eventSuccessPoJo;
    final TextView val$titleTextView;
    final TextView val$resultTextView;


    void onExchangeClicked(View v) {
        this.this$0.adManager.showAd(this.this$0.getActivity());
    }

    HDRewardDialogFragment$2(HDRewardDialogFragment hDRewardDialogFragment, EventSuccessPoJo eventSuccessPoJo, TextView textView, TextView textView2) {
        this.this$0 = hDRewardDialogFragment;
        this.val$eventSuccessPoJo = eventSuccessPoJo;
        this.val$titleTextView = textView;
        this.val$resultTextView = textView2;
    }

    @Override // com.yd.base.dialog.HDRewardDialogFragment.OnVideoListener
    public void onAdFailed(YdError error) {
        HDRewardDialogFragment.videoFailed(this.this$0);
    }

    @Override // com.yd.base.dialog.HDRewardDialogFragment.OnVideoListener
    public void onVideoReward() {
        // Marked before the reward request so the event records the completed video.
        this.val$eventSuccessPoJo.isVideoSuccess = true;
        WeakReference eventWeakReference = new WeakReference(this.val$eventSuccessPoJo);
        IdiomResponsePoJo idiomResponsePoJo = this.val$eventSuccessPoJo.idiomResponsePoJo;
        this.val$titleTextView.setText("正确答案：");
        this.this$0.reward_dialog_bt_exchange.setVisibility(8);
        // The reward request is sent even when no answer data is present. The null checks below
        // only affect the answer text.
        this.this$0.requestRewardData(((EventSuccessPoJo) eventWeakReference.get()).callback, ((EventSuccessPoJo) eventWeakReference.get()).uuid);
        if (idiomResponsePoJo == null) {
            return;
        }
        IdiomPoJo idiomPoJo = idiomResponsePoJo.idiomPoJo;
        if (idiomPoJo == null) {
            return;
        }
        this.val$resultTextView.setText("" + idiomPoJo.key);
    }

    @Override // com.yd.base.dialog.HDRewardDialogFragment.OnVideoListener
    public void onVideoPrepared() {
        // The exchange button starts the ad only once the video is prepared. Before that it has no
        // listener from here.
        this.this$0.reward_dialog_bt_exchange.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                HDRewardDialogFragment$2.this.onExchangeClicked(view);
            }
        });
    }

    @Override // com.yd.base.dialog.HDRewardDialogFragment.OnVideoListener
    public void onAdClose() {
    }
}
