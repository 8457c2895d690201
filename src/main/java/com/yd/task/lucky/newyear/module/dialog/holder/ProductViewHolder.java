/*
 * Inflates the product_vs stub, finds the name, image, progress, tips and submit views, and starts
 * a looping scale on the submit button. setData shows the product's name, image and
 * collected/total progress from the LuckyDialogPoJo, sets the tip, and attaches the caller's click
 * listener to the submit button. destroy cancels the button animation.
 */
package com.yd.task.lucky.newyear.module.dialog.holder;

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
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.newyear.pojo.main.ProductPoJo;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class ProductViewHolder {
    public final TextView nameTextView;
    public final ImageView productImageView;
    public final ProgressBar progressBar;
    public final TextView progressTextView;
    public final TextView tipsTextView;
    public final Button submitButton;

    public Animation shake;

    public ProductViewHolder(@NonNull View rootView) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ViewStub viewStub = rootView.findViewById(R.id.product_vs);
        // The lookups must follow inflation; the inflated stub leaves the tree, so a second holder
        // on the same root finds none.
        viewStub.inflate();

        nameTextView = rootView.findViewById(R.id.name_tv);
        productImageView = rootView.findViewById(R.id.image_iv);
        progressBar = rootView.findViewById(R.id.progress_pb);
        progressTextView = rootView.findViewById(R.id.progress_tv);
        tipsTextView = rootView.findViewById(R.id.tips_tv);
        submitButton = rootView.findViewById(R.id.submit_btn);

        shake = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.lucky_anim_scale);//加载动画资源文件
        shake.setRepeatCount(Animation.INFINITE);
        shake.setRepeatMode(Animation.REVERSE);
        submitButton.startAnimation(shake); //给组件播放动画效果
    }

    public void destroy() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nulling the field makes later calls no-ops.
        if (shake != null) {
            shake.cancel();
            shake = null;
        }
    }

    public void setData(LuckyDialogPoJo dialogPoJo, View.OnClickListener onClickListener) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ProductPoJo pojo = dialogPoJo.productPoJo;
        // With no product, the method returns before the click listener is attached, so the button
        // keeps whatever listener it had.
        if (pojo == null) {
            return;
        }

        final int getNumber = pojo.getNumber;
        final int totalNumber = pojo.totalNumber;
        nameTextView.setText(" " + pojo.name + " ");
        ImageLoadManager.getInstance().loadImage(pojo.url, productImageView);

        // A total of 0 hides the bar and leaves the progress text as it was; otherwise 1 of 4, for
        // example, gives a 25% bar and " 1/4 ".
        if (totalNumber != 0) {
            progressBar.setVisibility(View.VISIBLE);
            // Max is set first because ProgressBar clamps progress to the current max.
            progressBar.setMax(totalNumber);
            progressBar.setProgress(getNumber);
            progressTextView.setText(String.format(" %s/%s ", getNumber, totalNumber));
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // A null tip shows as the word null through the string concatenation.
        tipsTextView.setText("" + dialogPoJo.tip);

        // Each call replaces the button's previous listener.
        submitButton.setOnClickListener(onClickListener);
    }
}
