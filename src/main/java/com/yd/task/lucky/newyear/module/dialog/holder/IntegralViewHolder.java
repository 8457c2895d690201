/*
 * Inflates the integral_vs stub inside a root view, finds its close icon, title, tip and submit
 * button, and starts two animations: a looping scale on the button and an endless spin on
 * rotate_iv. setData fills the texts from a LuckyDialogPoJo and picks the button label from its
 * multiple. destroy cancels the button animation. The constructor must run first, as the view
 * fields stay null until it has looked them up.
 */
package com.yd.task.lucky.newyear.module.dialog.holder;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyDialogPoJo;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class IntegralViewHolder {
    public RelativeLayout integralRelativeLayout;
    public ImageView closeImageView;
    public TextView titleTextView;
    public TextView tipTextView;
    public Button submitButton;

    public Animation shake;

    public IntegralViewHolder(View rootView) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The child views exist only after inflate, so the lookups must follow it; the inflated
        // stub leaves the tree, so a second holder on the same root finds no stub.
        ViewStub viewStub = rootView.findViewById(R.id.integral_vs);
        viewStub.inflate();

        integralRelativeLayout = rootView.findViewById(R.id.integral_rl);
        closeImageView = rootView.findViewById(R.id.close_iv);
        titleTextView = rootView.findViewById(R.id.title_tv);
        tipTextView = rootView.findViewById(R.id.tip_tv);
        submitButton = rootView.findViewById(R.id.submit_btn);

        shake = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.lucky_anim_scale);//加载动画资源文件
        shake.setRepeatCount(Animation.INFINITE);
        // REVERSE together with INFINITE makes the scale play forward, then backward, without end.
        shake.setRepeatMode(Animation.REVERSE);
        submitButton.startAnimation(shake); //给组件播放动画效果

        // 使用ImageView显示动画
        RotateAnimation rAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // A pivot of 0.5 relative to self is the view's centre; with linear timing it makes one
        // steady full turn every 1500 ms.
        rAnimation.setDuration(1500);
        rAnimation.setRepeatCount(Animation.INFINITE);
        rAnimation.setFillAfter(true);
        rAnimation.setInterpolator(new LinearInterpolator());// 不停顿
        View rotateImageView = rootView.findViewById(R.id.rotate_iv);
        rotateImageView.startAnimation(rAnimation);
    }

    public void destroy() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nulling the field makes a repeated call a no-op.
        if (shake != null) {
            shake.cancel();
            shake = null;
        }
    }

    public void setData(LuckyDialogPoJo pojo) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Each text is padded with one space on each side; a null title or tip shows as the word
        // null through string concatenation.
        titleTextView.setText(" " + pojo.title + " ");
        tipTextView.setText(" " + pojo.tip + " ");
        int multiple = pojo.multiple;
        // For multiple 3 the label reads 看视频翻3倍; zero or a negative value falls back to the fixed
        // label.
        if (multiple > 0) {
            submitButton.setText(String.format("看视频翻%s倍", multiple));
        } else {
            submitButton.setText("立即收下");
        }
        submitButton.setEnabled(true);
    }
}
