/*
 * Handles the result of the voucher exchange request made from the reward dialog. On every outcome
 * it hides the activity progress bar and the fragment's loading view. A 200 response switches the
 * dialog to its reward layout, stores the returned balance and fills the tip, gold, balance and
 * money labels. Any other code shows the returned data text as a toast and dismisses. The views it
 * fills are handed in through the constructor.
 */
package com.yd.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.activity.activity.BaseCustomActivity;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.other.ExchangeVoucherPoJo;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

class HDRewardDialogFragment$10 implements HDHttpDataStorage.OnHttpDataListener {
    final HDRewardDialogFragment fragment;
    /**
     * Untyped reference that is cast to BaseCustomActivity whenever it is read.
     */
    final WeakReference baseCustomActivityWeakReference;
    final TextView messageTextView;
    final LinearLayout rewardLinearLayout;
    final TextView tipTextView;
    final Button submitButton;
    final TextView goldTextView;
    final TextView balanceTextView;
    final TextView moneyTextView;


    /**
     * Opens the screen registered for this action string in a new task with CLEAR_TOP. The dialog
     * is dismissed even when there is no context to start it from.
     */
    void onSubmitClicked(View v) {
        Intent intent = new Intent("com.yd.app.action.DraftActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (this.fragment.getContext() != null) {
            this.fragment.getContext().startActivity(intent);
        }
        this.fragment.dismiss();
    }


    @Override // com.yd.base.helper.HDHttpDataStorage.OnHttpDataListener
    public void resort(Object obj) {
        // Untyped entry point: a result of any other type throws ClassCastException in this cast.
        resort((ExchangeVoucherPoJo) obj);
    }


    public void resort(final ExchangeVoucherPoJo exchangeVoucherPoJo) {
        if (this.baseCustomActivityWeakReference.get() != null) {
            ((BaseCustomActivity) this.baseCustomActivityWeakReference.get()).hideProgressBar();
        }
        // Loading is hidden before the null check, so a null response still clears it.
        this.fragment.this_loading.setVisibility(View.INVISIBLE);
        if (exchangeVoucherPoJo == null) {
            return;
        }
        WeakReference activity = new WeakReference(this.fragment.getActivity());
        if (exchangeVoucherPoJo.code != 200) {
            // On failure the data field carries the message to show.
            String message = exchangeVoucherPoJo.data;
            if (message != null && activity.get() != null) {
                Toast.makeText((Context) activity.get(), message, Toast.LENGTH_SHORT).show();
            }
            this.fragment.dismiss();
        } else if (activity.get() == null) {
            this.fragment.dismiss();
        } else {
            int reward = exchangeVoucherPoJo.reward;
            int rate = HDDataStorage.getInstance().getRate();
            int balance = HDDataStorage.getInstance().getBalance();
            String voucherName = exchangeVoucherPoJo.voucherName;
            if (TextUtils.isEmpty(voucherName)) {
                voucherName = "";
            }
            // The template has two %s slots, filled in order with the reward and the voucher
            // count.
            String template = "恭喜获得兑换激励" + this.fragment.getMaxIdiom() + " %s 成功兑换 %s 张" + voucherName;
            // Integer division of the stored balance, read before putBalance below updates it. For
            // example a balance of 3000 and a rate of 1000 gives 3, with a reward of 50 filling
            // the first slot. A rate of 0 throws ArithmeticException here.
            int voucherCount = balance / rate;
            String format = String.format(template, Integer.valueOf(reward), Integer.valueOf(voucherCount));
            // A zero reward drops the reward wording and keeps only the count sentence.
            if (reward == 0) {
                format = String.format("成功兑换 %s 张" + voucherName, Integer.valueOf(voucherCount));
            }
            String buttonText = exchangeVoucherPoJo.buttonDesc;
            if (TextUtils.isEmpty(buttonText)) {
                buttonText = "";
            }
            this.messageTextView.setVisibility(View.GONE);
            this.rewardLinearLayout.setVisibility(View.VISIBLE);
            this.fragment.mVoucherLayout.setVisibility(View.GONE);
            this.tipTextView.setText(format);
            HDDataStorage.getInstance().putBalance(exchangeVoucherPoJo.balance);
            this.submitButton.setText(buttonText);
            this.submitButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    HDRewardDialogFragment$10.this.onSubmitClicked(view);
                }
            });
            String rewardText = "+" + reward;
            // Shows the returned balance converted to money, to two decimals with half-up
            // rounding; for example 12345 at a rate of 10000 shows 1.23.
            String plainString = new BigDecimal(exchangeVoucherPoJo.balance).divide(new BigDecimal(rate), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            this.goldTextView.setText(rewardText);
            this.balanceTextView.setText("" + exchangeVoucherPoJo.balance);
            this.moneyTextView.setText("≈" + plainString + "元");
        }
    }

    HDRewardDialogFragment$10(HDRewardDialogFragment hDRewardDialogFragment, WeakReference weakReference, TextView textView, LinearLayout linearLayout, TextView textView2, Button button, TextView textView3, TextView textView4, TextView textView5) {
        this.fragment = hDRewardDialogFragment;
        this.baseCustomActivityWeakReference = weakReference;
        this.messageTextView = textView;
        this.rewardLinearLayout = linearLayout;
        this.tipTextView = textView2;
        this.submitButton = button;
        this.goldTextView = textView3;
        this.balanceTextView = textView4;
        this.moneyTextView = textView5;
    }

    @Override // com.yd.base.helper.HDHttpDataStorage.OnHttpDataListener
    public void error(Exception e) {
        Context context = this.fragment.getContext();
        if (context != null) {
            Toast.makeText(context, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
        if (this.baseCustomActivityWeakReference.get() != null) {
            ((BaseCustomActivity) this.baseCustomActivityWeakReference.get()).hideProgressBar();
        }
        this.fragment.this_loading.setVisibility(View.INVISIBLE);
    }
}
