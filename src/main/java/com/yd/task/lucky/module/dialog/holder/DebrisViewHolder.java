/*
 * Fills a product-progress panel inside a dialog. The constructor inflates the panel's ViewStub,
 * looks up its views, hooks the caller's click listener to the button and starts an endless pulse
 * animation on that button. setData then writes a LuckyDialogPoJo's product name, image, count,
 * progress and tip into those views, and picks the button label from the multiplier. destroy stops
 * the pulse, so it should be called when the dialog goes away.
 */
package com.yd.task.lucky.module.dialog.holder;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.pojo.main.ProductPoJo;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

public class DebrisViewHolder {

    public final TextView nameTextView;
    public final ImageView productImageView;
    public final TextView numberTextView;
    public final ProgressBar progressBar;
    public final TextView progressTextView;
    public final TextView tipsTextView;
    public final Button doubleButton;
    /**
     * Not final because destroy sets it to null once the animation is cancelled.
     */
    public Animation shake;

    public DebrisViewHolder(@NonNull View parentView, View.OnClickListener onClickListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The stub is replaced by its layout on inflate, so the lookups below only succeed after
        // this step, and the parent must still hold an uninflated stub.
        ViewStub viewStub = parentView.findViewById(R.id.debris_vs);
        viewStub.inflate();

        // Lookups search the whole parent, not just the inflated layout, so these ids must not
        // also appear elsewhere in it.
        nameTextView = parentView.findViewById(R.id.name_tv);
        productImageView = parentView.findViewById(R.id.image_iv);
        numberTextView = parentView.findViewById(R.id.number_tv);
        progressBar = parentView.findViewById(R.id.progress_pb);
        progressTextView = parentView.findViewById(R.id.progress_tv);
        tipsTextView = parentView.findViewById(R.id.tips_tv);
        doubleButton = parentView.findViewById(R.id.double_btn);
        doubleButton.setOnClickListener(onClickListener);

        shake = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.lucky_anim_scale);
        // A repeat count of -1 is Animation.INFINITE. With REVERSE, the scale plays forward, then
        // backward, and never stops unless destroy cancels it.
        shake.setRepeatCount(-1);
        shake.setRepeatMode(Animation.REVERSE);
        doubleButton.startAnimation(shake);
    }

    public void destroy() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The null check lets destroy run more than once; later calls do nothing.
        if (shake != null) {
            shake.cancel();
            shake = null;
        }
    }

    public void setData(LuckyDialogPoJo dataPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // dataPoJo itself must be non-null. A missing product returns early and leaves every view
        // unchanged.
        ProductPoJo productPoJo = dataPoJo.productPoJo;
        if (productPoJo == null) {
            return;
        }
        int number = productPoJo.theNumber;
        int getNumber = productPoJo.getNumber;
        int totalNumber = productPoJo.totalNumber;

        nameTextView.setText(" " + productPoJo.name + " ");
        ImageLoadManager.getInstance().loadImage(productPoJo.url, productImageView);
        // The count is hidden first and shown only when non-zero, so 0 hides it and 3 shows "3".
        numberTextView.setVisibility(View.GONE);
        if (number != 0) {
            numberTextView.setText(number + "");
            numberTextView.setVisibility(View.VISIBLE);
        }

        // For example, getNumber 3 and totalNumber 10 fill the bar to 30% and show "3/10".
        progressBar.setMax(totalNumber);
        progressBar.setProgress(getNumber);
        progressTextView.setText(String.format("%s/%s", getNumber, totalNumber));
        // Concatenating with "" turns a null tip into the text "null" instead of throwing.
        String tipsContent = dataPoJo.tip + "";
        tipsTextView.setText(tipsContent);

        int multiple = dataPoJo.multiple;
        // A multiplier of 2 puts 2 into the watch-video label. Zero or negative values get the
        // fixed accept label, and the button is enabled in both cases.
        if (multiple > 0) {
            String doubleText = String.format("看视频翻%s倍", multiple);
            doubleButton.setText(doubleText);
            doubleButton.setEnabled(true);
        } else {
            doubleButton.setText("立即收下");
            doubleButton.setEnabled(true);
        }
    }

}
