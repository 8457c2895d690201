/*
 * Shows a full-screen, dimmed, non-cancelable dialog with the tips of an AnswerPoJo, an optional
 * skip button and an optional native template ad. showDialog packs the pojo into arguments;
 * onCreateView reads it back, binds the views in initView, then loadData fills the texts and
 * requests the ad. The ad area stays hidden until the ad manager reports a display; showAd then
 * reveals it and starts rotation and fade animations, the fade set being restarted by a Timer. A
 * button click records isSkip and dismisses, and dismiss stops the ad manager, animations and
 * timer before reporting isSkip and the pojo to the listener.
 */
package com.yd.task.answer.modules.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.base.pojo.AdPoJo;
import com.yd.base.third.YdAdManager;
import com.yd.config.exception.YdError;
import com.yd.base.util.DensityUtils;
import com.yd.task.answer.R;
import com.yd.task.answer.pojo.AnswerPoJo;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RemindDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView titleTextView;
    private TextView descTextView;
    private Button submitButton;
    private Button skipButton;

    private OnDialogListener onDialogListener;
    private AnswerPoJo answerPoJo;
    /**
     * Time in milliseconds of the last accepted click; starting at 0, the first click always
     * passes the ten-second check.
     */
    private long lastTime;
    /**
     * Defaults to false, so a dismiss that no button caused reports false.
     */
    private boolean isSkip;

    private YdAdManager simpleAdManager;

    private View adBackgroundView;
    RelativeLayout adRelativeLayout;
    private ImageView descImageView;
    ImageView leftImageView;
    ImageView rightImageView;
    private RelativeLayout rotateRelativeLayout;


    /**
     * Hides the ad image, container, backdrop and the parent that holds the rotating effects, so
     * nothing of the ad area shows before an ad is displayed.
     */
    final void hiddenAd() {
        descImageView.setVisibility(View.GONE);
        adRelativeLayout.setVisibility(View.GONE);
        adBackgroundView.setVisibility(View.GONE);

        RelativeLayout relativeLayout = (RelativeLayout) rotateRelativeLayout.getParent();
        relativeLayout.setVisibility(View.GONE);
    }

    private void initView(View view) {
        titleTextView = view.findViewById(R.id.tips_tv);
        descTextView = view.findViewById(R.id.desc_tv);
        submitButton = view.findViewById(R.id.submit_btn);
        skipButton = view.findViewById(R.id.skip_btn);

        descImageView = view.findViewById(R.id.desc_iv_);
        leftImageView = view.findViewById(R.id.effects_left_iv);
        rightImageView = view.findViewById(R.id.effects_right_iv);
        rotateRelativeLayout = view.findViewById(R.id.rotate_rl);
        adBackgroundView = view.findViewById(R.id.ad_background_view);
        adRelativeLayout = view.findViewById(R.id.ad_rl);

        submitButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    private void loadData(AnswerPoJo answerPoJo) {
       if (answerPoJo == null) {
            dismiss();
            return;
        }

       // Each load creates its own ad manager; dismiss destroys it.
       simpleAdManager = new YdAdManager();
        String title = answerPoJo.topTips;
        String desc = answerPoJo.bottomTips;

        // An empty or null text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        if (!TextUtils.isEmpty(desc)) {
            descTextView.setText(desc);
        }

       // The pojo's isShowSkip flag decides whether the skip button takes up space at all.
       skipButton.setVisibility(answerPoJo.isShowSkip ? View.VISIBLE : View.GONE);

        requestNativeTemplateAd(answerPoJo.adPoJo);
    }

    private void requestNativeTemplateAd(AdPoJo adPoJo) {
        // Hiding first means every early return below leaves the ad area hidden.
        hiddenAd();

        if (adPoJo == null) {
            return;
        }

        String qid = adPoJo.nativeTemplateMedia;
        if (TextUtils.isEmpty(qid)) {
            return;
        }

       adRelativeLayout.setGravity(Gravity.CENTER);
       // Old ad views are removed so a new ad does not stack on a previous one.
       adRelativeLayout.removeAllViews();

        // The height passed is twice the value dip2px returns for 57, truncated to int in the call
        // below.
        float adHeight = DensityUtils.dip2px(57.0F) * 2;

       simpleAdManager.requestNativeTemplate(adRelativeLayout, qid, (int) adHeight, 1.32f);
       // Only onAdDisplay reveals the ad area; on failure it stays hidden from the earlier
       // hiddenAd call.
       simpleAdManager.setOnNativeTemplateListener(new YdAdManager.OnNativeTemplateListener() {
            @Override
            public void onAdDisplay(List<View> ads) {
                showAd();
            }

            @Override
            public void onAdFailed(YdError error) {

            }
        });
    }

    final void showAd() {
        descImageView.setVisibility(View.VISIBLE);
        adRelativeLayout.setVisibility(View.VISIBLE);
        adBackgroundView.setVisibility(View.VISIBLE);

        RelativeLayout relativeLayout = (RelativeLayout)rotateRelativeLayout.getParent();
        relativeLayout.setVisibility(View.VISIBLE);

        // Views and animators are touched on the UI thread, so the work is posted to the view's queue.
        rotateRelativeLayout.post(new Runnable() {
            @Override
            public void run() {
                // Repeated keyframe values make the view hold still between steps: 0 to 359, then
                // back through 270, 180 and 90 to 0, over 3000 ms each.
                ObjectAnimator animatorSetX = ObjectAnimator.ofFloat(leftImageView, "rotationX", 0, 0.0f, 359.0F, 359.0F, 270.0F, 270.0F, 180.0F, 180.0F, 90.0F, 90.0F, 0.0f).setDuration(3000);
                ObjectAnimator animatorSetY = ObjectAnimator.ofFloat(rightImageView, "rotationY", 0, 0.0f, 359.0F, 359.0F, 270.0F, 270.0F, 180.0F, 180.0F, 90.0F, 90.0F, 0.0f).setDuration(3000);
                clockwiseAnimatorSet = new AnimatorSet();
                // Left then right play one after the other, 6000 ms in all; the set's interpolator
                // is applied to both child animators.
                clockwiseAnimatorSet.playSequentially(animatorSetX, animatorSetY);
                clockwiseAnimatorSet.setInterpolator(new DecelerateInterpolator());
                clockwiseAnimatorSet.start();


                Bitmap left, right;
                // On versions below KITKAT the vector is drawn onto a fresh ARGB_8888 bitmap; from
                // KITKAT on the resource is decoded straight into a bitmap.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    VectorDrawable vectorDrawable = (VectorDrawable) getResources().getDrawable(R.drawable.answer_svg_left);
                    vectorDrawable.setBounds(0, 0, 800, 400);
                    left = Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888);
                    Canvas canvas1 = new Canvas(left);
                    vectorDrawable.draw(canvas1);
                } else {
                    left = BitmapFactory.decodeResource(getResources(), R.drawable.answer_svg_left);
                }
                                leftImageView.setImageBitmap(left);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    VectorDrawable vectorDrawable = (VectorDrawable) getResources().getDrawable(R.drawable.answer_svg_right);
                    vectorDrawable.setBounds(0, 0, 1000, 1000);
                    right = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas canvas1 = new Canvas(right);
                    vectorDrawable.draw(canvas1);
                } else {
                    right = BitmapFactory.decodeResource(getResources(), R.drawable.answer_svg_right);
                }
                rightImageView.setImageBitmap(right);


                // Each fade goes 0, 1, 0.5, 0 over 2000 ms, and both play in turn, so one pass of
                // the set lasts 4000 ms.
                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(leftImageView, "alpha", 0,  0.0f, 1f, 0.5f, 0.0f);
                alpha1.setDuration(2000);
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(rightImageView, "alpha", 0, 0.0f, 1f, 0.5f, 0.0f);
                alpha2.setDuration(2000);
                clockwiseAnimatorSet1 = new AnimatorSet();
                clockwiseAnimatorSet1.playSequentially(alpha1, alpha2);
                clockwiseAnimatorSet1.start();

                timer = new Timer();
                timerTask =new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so starting the animator is
                        // posted to the UI thread through the activity.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clockwiseAnimatorSet1.start();
                            }
                        });
                    }
                };
                // A delay of 0 fires the first run at once, then every 3000 ms, which is shorter
                // than the 4000 ms fade set, so each start call comes while the set is still
                // running.
                timer.schedule(timerTask, 0 ,3000);
            }
        });
    }

    /**
     * These four are created only in showAd, so they stay null when no ad was displayed; dismiss
     * null-checks each one.
     */
    AnimatorSet clockwiseAnimatorSet;
    AnimatorSet clockwiseAnimatorSet1;
    Timer timer;
    TimerTask timerTask;

    @Override
    public void dismiss() {
        // Ad, animations and timer are released before the dialog goes away, so no timer run is
        // left to post to the activity.
        if (simpleAdManager != null) {
           simpleAdManager.destroy();
        }

        if (clockwiseAnimatorSet != null) {
            clockwiseAnimatorSet.cancel();
        }


        if (clockwiseAnimatorSet1 != null) {
            clockwiseAnimatorSet1.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        super.dismiss();
        // The result is sent after dismissal; when onCreateView dismisses for a null pojo, the
        // listener gets isSkip false and a null pojo.
        sendResult(isSkip);
    }

    /** A fragment removed without dismiss still stops its timer, which reads the activity. */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // Clicks within ten seconds of the last accepted one are dropped: with lastTime at 5000, a
        // click at 12000 is ignored and one at 15001 is accepted, so one tap cannot dismiss and
        // report twice.
        if (nowTime - lastTime > 10 * 1000) {
            lastTime = nowTime;
        } else {
            return;
        }

        if (v == submitButton) {
            // The submit button goes on to the correct answer (isSkip false); the skip button skips it.
            isSkip = false;
        } else if (v == skipButton) {
            isSkip = true;
        }

        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root takes no layout params from the
        // container.
        View view = View.inflate(getContext(), R.layout.answer_custom_dialog_remind, null);

        Bundle bundle = getArguments();
        if (bundle == null) {
            // With no arguments the view is returned unbound: the buttons get no listeners and
            // answerPoJo stays null.
            return view;
        }
        // The key matches the one showDialog writes.
        answerPoJo = (AnswerPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");

        if (answerPoJo == null) {
            dismiss();
            return view;
        }

        initView(view);
        loadData(answerPoJo);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();


        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> context = new WeakReference<>(getActivity());
        Window window = getDialog().getWindow();
        if (context.get() == null || window == null) {
            return;
        }

        //状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KITKAT on, the status bar is made translucent so the dim covers the whole
            // screen.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        context.get().getWindowManager().getDefaultDisplay().getMetrics(dm);

        //设置背景
        window.setLayout(dm.widthPixels, dm.heightPixels);
        // Alpha 0x80 is 128 of 255, so the backdrop is black at about half opacity.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    /**
     * Called by dismiss with the current isSkip and the pojo read in onCreateView.
     */
    public void sendResult(boolean isSkip) {
        if (onDialogListener != null) {
            onDialogListener.result(isSkip, answerPoJo);
        }
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void showDialog(FragmentManager supportFragmentManager, AnswerPoJo answerPoJo) {
        // An existing dialog means this instance is already shown, and a null manager cannot show
        // it, so both return without effect.
        if (getDialog() != null) {
            return;
        }

        if (supportFragmentManager == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("xzDJ82iMCrP&]H", answerPoJo);
        setArguments(bundle);

        try {
            // A random tag from 0 to 4999 is used; if show throws, the error is swallowed and,
            // with an activity still attached, a short toast asks the user to retry.
            show(supportFragmentManager, "" + new Random().nextInt(5000));
        } catch (Exception e) {
            try {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e1) {

            }
        }

    }

    /**
     * Receives whether the skip button closed the dialog, together with the pojo it showed.
     */
    public interface OnDialogListener {
        void result(boolean isSkip, AnswerPoJo answerPoJo);
    }
}
