/*
 * Rewarded-video callbacks for the idiom reward dialog. Once the video is prepared, the exchange
 * button is wired to show the ad. On reward it marks the event as watched, hides the button,
 * requests reward data with the event's callback and uuid, and shows the answer key when the
 * response includes an idiom. Ad failure is handed to the fragment's videoFailed, and closing the
 * ad does nothing here.
 */
package com.yd.base.dialog;

import android.view.View;
import android.widget.TextView;

import com.yd.base.pojo.idiom.IdiomPoJo;
import com.yd.base.pojo.idiom.IdiomResponsePoJo;
import com.yd.base.pojo.sign.EventSuccessPoJo;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;

class HDRewardDialogFragment$2 implements HDRewardDialogFragment.OnVideoListener {
    final HDRewardDialogFragment fragment;
    final EventSuccessPoJo eventSuccessPoJo;
    final TextView titleTextView;
    final TextView resultTextView;


    void onExchangeClicked(View v) {
        this.fragment.adManager.showAd(this.fragment.getActivity());
    }

    HDRewardDialogFragment$2(HDRewardDialogFragment hDRewardDialogFragment, EventSuccessPoJo eventSuccessPoJo, TextView textView, TextView textView2) {
        this.fragment = hDRewardDialogFragment;
        this.eventSuccessPoJo = eventSuccessPoJo;
        this.titleTextView = textView;
        this.resultTextView = textView2;
    }

    @Override // com.yd.base.dialog.HDRewardDialogFragment.OnVideoListener
    public void onAdFailed(YdError error) {
        HDRewardDialogFragment.videoFailed(this.fragment);
    }

    @Override // com.yd.base.dialog.HDRewardDialogFragment.OnVideoListener
    public void onVideoReward() {
        this.eventSuccessPoJo.isVideoSuccess = true;
        // The event is still held strongly by the field, so get() returns it in the call below.
        WeakReference eventWeakReference = new WeakReference(this.eventSuccessPoJo);
        IdiomResponsePoJo idiomResponsePoJo = this.eventSuccessPoJo.idiomResponsePoJo;
        this.titleTextView.setText("正确答案：");
        this.fragment.reward_dialog_bt_exchange.setVisibility(View.GONE);
        // The reward request goes out before the null checks, so it is sent even when no idiom
        // answer is attached.
        this.fragment.requestRewardData(((EventSuccessPoJo) eventWeakReference.get()).callback, ((EventSuccessPoJo) eventWeakReference.get()).uuid);
        if (idiomResponsePoJo == null) {
            return;
        }
        IdiomPoJo idiomPoJo = idiomResponsePoJo.idiomPoJo;
        if (idiomPoJo == null) {
            return;
        }
        // String concatenation turns a null key into the text "null".
        this.resultTextView.setText("" + idiomPoJo.key);
    }

    @Override // com.yd.base.dialog.HDRewardDialogFragment.OnVideoListener
    public void onVideoPrepared() {
        // The exchange button is wired to show the ad only once the video reports it is prepared.
        this.fragment.reward_dialog_bt_exchange.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                HDRewardDialogFragment$2.this.onExchangeClicked(view);
            }
        });
    }

    @Override // com.yd.base.dialog.HDRewardDialogFragment.OnVideoListener
    public void onAdClose() {
    }
}
