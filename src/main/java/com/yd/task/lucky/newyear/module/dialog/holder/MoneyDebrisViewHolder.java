/*
 * Follows the same pattern as the other dialog holders for the money_debris_vs stub. The
 * constructor inflates it, finds the title, amount, description, progress and button views, starts
 * a looping scale on the submit button and an endless centre spin on money_debris_rotate_iv.
 * setData reads the ProductPoJo inside a LuckyDialogPoJo to show the gained count, reward text and
 * collected/total progress, and sets the button label from multiple. destroy cancels the button
 * animation.
 */
package com.yd.task.lucky.newyear.module.dialog.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.newyear.pojo.main.ProductPoJo;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class MoneyDebrisViewHolder {
    /**
     * Parent of the close icon, taken from the view tree rather than looked up by id.
     */
    public ViewGroup controlViewGroup;
    public ImageView closeImageView;
    public TextView titleTextView;
    public TextView moneyTextView;
    public TextView descTextView;
    public ProgressBar progressBar;
    public TextView progressTextView;
    public Button submitButton;

    public Animation shake;


    public MoneyDebrisViewHolder(View view) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ViewStub viewStub = view.findViewById(R.id.money_debris_vs);
        // The lookups work only after inflation; a second holder on the same root finds no stub,
        // since the inflated stub has left the tree.
        viewStub.inflate();

        titleTextView = view.findViewById(R.id.money_debris_title_tv);
        moneyTextView = view.findViewById(R.id.money_debris_money_tv);
        progressBar = view.findViewById(R.id.money_debris_progress_pb);
        progressTextView = view.findViewById(R.id.money_debris_progress_tv);

        descTextView = view.findViewById(R.id.money_debris_desc_tv);
        submitButton = view.findViewById(R.id.money_debris_submit_btn);
        closeImageView = view.findViewById(R.id.money_debris_close_iv);
        controlViewGroup = (ViewGroup) closeImageView.getParent();


        shake = AnimationUtils.loadAnimation(view.getContext(), R.anim.lucky_anim_scale);//加载动画资源文件
        shake.setRepeatCount(Animation.INFINITE);
        shake.setRepeatMode(Animation.REVERSE);
        submitButton.startAnimation(shake); //给组件播放动画效果

        // 使用ImageView显示动画
        RotateAnimation rAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // A pivot of 0.5 relative to self is the centre; one full linear turn every 1500 ms,
        // repeating without end.
        rAnimation.setDuration(1500);
        rAnimation.setRepeatCount(Animation.INFINITE);
        rAnimation.setFillAfter(true);
        rAnimation.setInterpolator(new LinearInterpolator());// 不停顿
        View rotateImageView = view.findViewById(R.id.money_debris_rotate_iv);
        rotateImageView.startAnimation(rAnimation);
    }

    public void destroy() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nulling the field makes a second destroy do nothing.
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
        // With no product attached, every view keeps its previous content.
        if (pojo == null) {
            return;
        }

        final int getNumber = pojo.getNumber;
        final int totalNumber = pojo.totalNumber;
        // For title "X" and theNumber 5 this shows " X +5".
        titleTextView.setText(" " + dialogPoJo.title + " +" + pojo.theNumber);
        moneyTextView.setText(" " + dialogPoJo.rewardDesc + " ");

        // Max is set before progress because ProgressBar clamps progress to the current max; with
        // getNumber 3 and totalNumber 10 the bar is 30% full and the text reads " 3/10 ".
        progressBar.setMax(totalNumber);
        progressBar.setProgress(getNumber);
        progressTextView.setText(String.format(" %s/%s ", getNumber, totalNumber));

        // Concatenating with "" turns a null tip into the text null rather than failing.
        descTextView.setText("" + dialogPoJo.tip);

        int multiple = dialogPoJo.multiple;
        // A positive multiple goes into the video label; zero or less gives the fixed label.
        if (multiple > 0) {
            submitButton.setText(String.format("看视频翻%s倍", multiple));
        } else {
            submitButton.setText("立即收下");
        }
        submitButton.setEnabled(true);
    }
}
