package com.alibaba.security.biometrics.logic.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.security.biometrics.build.GuideCountdownTask;

/**
 * The guide page before a liveness check: its verify button counts down from the given seconds
 * (GuideCountdownTask) and presses itself at zero.
 */
public class GuideWidget extends LinearLayout {
    private final Button verifyButton;
    private final Handler countdownHandler = new Handler(Looper.getMainLooper());
    private int countdown;

    public GuideWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        verifyButton = new Button(context);
        verifyButton.setText("点击验证");
        addView(verifyButton);
    }

    public void startCountdown(int seconds) {
        countdown = seconds + 1;
        countdownHandler.post(new GuideCountdownTask(this));
    }

    public void stopCountdown() {
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public static int decrementCountdown(GuideWidget widget) {
        return --widget.countdown;
    }

    public static int getCountdown(GuideWidget widget) {
        return widget.countdown;
    }

    public static Button getVerifyButton(GuideWidget widget) {
        return widget.verifyButton;
    }

    public static Handler getCountdownHandler(GuideWidget widget) {
        return widget.countdownHandler;
    }
}
