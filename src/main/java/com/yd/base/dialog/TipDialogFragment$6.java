package com.yd.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.third.YdAdManager;
import com.yd.config.exception.YdError;

/**
 * Video-ad callbacks for the tip dialog. val$context must be a FragmentActivity, since the
 * callbacks cast it to switch to the UI thread.
 */
class TipDialogFragment$6 implements YdAdManager.OnVideoListener {
    boolean isReward = false;
    final TipDialogFragment this$0;
    final Context val$context;

    void onRewardConfirmClicked(View v) {
        this.this$0.getDialog().dismiss();
    }

    TipDialogFragment$6(TipDialogFragment tipDialogFragment, Context context) {
        this.this$0 = tipDialogFragment;
        this.val$context = context;
    }

    @Override // com.yd.base.third.YdAdManager.OnVideoListener
    public void onAdFailed(YdError error) {
        ((FragmentActivity) this.val$context).runOnUiThread(() -> TipDialogFragment$6.this.showLoadFailedTip());
    }

    @Override // com.yd.base.third.YdAdManager.OnVideoListener
    public void onAdClose() {
        ((FragmentActivity) this.val$context).runOnUiThread(new TipDialogFragment$6$1(this));
    }

    void showLoadFailedTip() {
        TipDialogFragment.hideProgressBar(this.this$0, this.val$context);
        TextView tvDesc = TipDialogFragment.getDescTextView(this.this$0);
        tvDesc.setText("视频加载失败请稍后重试" + this.this$0.max_idiom);
        TipDialogFragment.getSubmitButton(this.this$0).setText("我知道了");
        TipDialogFragment.getSubmitButton(this.this$0).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TipDialogFragment$6.this.onFailedConfirmClicked(view);
            }
        });
    }

    @Override // com.yd.base.third.YdAdManager.OnVideoListener
    public void onVideoReward() {
        this.isReward = true;
        TipDialogFragment.getDescTextView(this.this$0).setText("" + this.this$0.this_desc_offlineIdiomPoJo.desc1);
        TipDialogFragment.getSubmitButton(this.this$0).setText("我知道了");
        TipDialogFragment.getSubmitButton(this.this$0).setOnClickListener(new View.OnClickListener() {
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
        if (this.this$0.getDialog() != null) {
            this.this$0.getDialog().dismiss();
        }
    }
}
