/*
 * Builds a title-and-tip panel with two looping animations. The constructor inflates the stub and
 * looks up the views, pulses the submit button and spins the view with id rotate_iv. setData
 * writes the title, the tip and a multiplier-dependent label onto the submit button. The holder
 * sets no click listener; the views are public fields that the caller reaches directly. destroy
 * cancels only the pulse.
 */
package com.yd.task.lucky.module.dialog.holder;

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

import com.yd.task.lucky.R;
import com.yd.task.lucky.module.dialog.pojo.LuckyDialogPoJo;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

public class IntegralViewHolder {

    public RelativeLayout integralRelativeLayout;
    public ImageView closeImageView;
    public TextView titleTextView;
    public TextView tipTextView;
    public Button submitButton;
    /**
     * Held so destroy can cancel it. The rotation animation is never stored, so destroy cannot
     * stop it.
     */
    public Animation shake;

    public IntegralViewHolder(View parentView) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ViewStub viewStub = parentView.findViewById(R.id.integral_vs);
        // Inflation must happen before the lookups, because these ids exist only in the inflated
        // layout.
        viewStub.inflate();

        integralRelativeLayout = parentView.findViewById(R.id.integral_rl);
        closeImageView = parentView.findViewById(R.id.close_iv);
        titleTextView = parentView.findViewById(R.id.title_tv);
        tipTextView = parentView.findViewById(R.id.tip_tv);
        submitButton = parentView.findViewById(R.id.submit_btn);

        shake = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.lucky_anim_scale);
        // -1 means INFINITE. With REVERSE, the button keeps scaling back and forth until destroy
        // cancels it.
        shake.setRepeatCount(-1);
        shake.setRepeatMode(Animation.REVERSE);
        submitButton.startAnimation(shake);

        // Pivots of 0.5 relative to self turn the view around its own centre. Each full turn takes
        // 1500 ms, and the linear interpolator keeps the speed even, so loops join without a
        // pause.
        Animation mAmRotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAmRotate.setDuration(1500);
        mAmRotate.setRepeatCount(-1);
        mAmRotate.setFillAfter(true);
        mAmRotate.setInterpolator(new LinearInterpolator());
        View rotateView = parentView.findViewById(R.id.rotate_iv);
        rotateView.startAnimation(mAmRotate);
    }

    public void destroy(){
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(shake != null){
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
        // The padding spaces wrap the text, and a null title shows as " null ".
        String title = " " + dataPoJo.title + " ";
        titleTextView.setText(title);
        String tipsContent = " " + dataPoJo.tip  + " ";
        tipTextView.setText(tipsContent);

        int multiple = dataPoJo.multiple;
        // For example, a multiplier of 3 yields the watch-video label with 3. Any value of 0 or
        // below yields the fixed accept label.
        if (multiple > 0) {
            String doubleText = String.format("看视频翻%s倍", multiple);
            submitButton.setText(doubleText);
        } else {
            submitButton.setText("立即收下");
        }
        // Enabled after either branch, so an earlier disabled state never survives a new setData.
        submitButton.setEnabled(true);
    }

}
