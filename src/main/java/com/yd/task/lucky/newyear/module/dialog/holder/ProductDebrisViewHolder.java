/*
 * Inflates the debris_vs stub, finds the name, image, count, progress, tips and double button
 * views, attaches the given click listener to that button and starts a looping scale on it.
 * setData shows a product's name, its image loaded from its url, an optional count and
 * collected/total progress, plus the dialog tip and a label chosen by multiple. destroy cancels
 * the button animation. Unlike ProductViewHolder, the button's listener is fixed at construction.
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

/**
 * Every view field is final and is set once in the constructor, right after the stub is inflated.
 */
public class ProductDebrisViewHolder {
    public final TextView nameTextView;
    public final ImageView productImageView;
    public final TextView numberTextView;
    public final ProgressBar progressBar;
    public final TextView progressTextView;
    public final TextView tipsTextView;
    public final Button doubleButton;

    public Animation shake;

    public ProductDebrisViewHolder(@NonNull View rootView, View.OnClickListener onDoubleClickListener) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ViewStub viewStub = rootView.findViewById(R.id.debris_vs);
        // The lookups must follow inflation; a second holder on the same root would find no stub.
        viewStub.inflate();

        nameTextView = rootView.findViewById(R.id.name_tv);
        productImageView = rootView.findViewById(R.id.image_iv);
        numberTextView = rootView.findViewById(R.id.number_tv);
        progressBar = rootView.findViewById(R.id.progress_pb);
        progressTextView = rootView.findViewById(R.id.progress_tv);
        tipsTextView = rootView.findViewById(R.id.tips_tv);
        doubleButton = rootView.findViewById(R.id.double_btn);
        // The listener is attached once here; setData never changes it.
        doubleButton.setOnClickListener(onDoubleClickListener);

        shake = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.lucky_anim_scale);//加载动画资源文件
        shake.setRepeatCount(Animation.INFINITE);
        // INFINITE with REVERSE makes the scale swing back and forth with no end.
        shake.setRepeatMode(Animation.REVERSE);
        doubleButton.startAnimation(shake); //给组件播放动画效果
    }

    public void destroy() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nulling makes repeat calls a no-op.
        if (shake != null) {
            shake.cancel();
            shake = null;
        }
    }

    public void setData(LuckyDialogPoJo dialogPoJo) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ProductPoJo pojo = dialogPoJo.productPoJo;
        // Without a product, the views keep their earlier content.
        if (pojo == null) {
            return;
        }

        final int theNumber = pojo.theNumber;
        final int getNumber = pojo.getNumber;
        final int totalNumber = pojo.totalNumber;
        nameTextView.setText(" " + pojo.name + " ");
        // Image loading goes through the shared ImageLoadManager instance, using the product's
        // url.
        ImageLoadManager.getInstance().loadImage(pojo.url, productImageView);

        // Hidden first so that a count from an earlier call cannot linger; it is shown again only
        // when theNumber is non-zero, so 2 shows "2".
        numberTextView.setVisibility(View.GONE);
        if (theNumber != 0) {
            numberTextView.setText("" + theNumber);
            numberTextView.setVisibility(View.VISIBLE);
        }

        // Max comes before progress because ProgressBar clamps progress to max; 4 of 5 gives an
        // 80% bar and "4/5", with no padding, unlike the other holders.
        progressBar.setMax(totalNumber);
        progressBar.setProgress(getNumber);
        progressTextView.setText(String.format("%s/%s", getNumber, totalNumber));

        tipsTextView.setText("" + dialogPoJo.tip);

        int multiple = dialogPoJo.multiple;
        // Both branches enable the button and only the label differs: multiple 2 gives 看视频翻2倍, and
        // zero or less gives the fixed label.
        if (multiple > 0) {
            doubleButton.setText(String.format("看视频翻%s倍", multiple));
            doubleButton.setEnabled(true);
        } else {
            doubleButton.setText("立即收下");
            doubleButton.setEnabled(true);
        }
    }
}
