package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.cynenix.equchong.R;

/**
 * The ad shown when the user comes back after "AdvTime" seconds in the background. The ad itself is
 * a plain placeholder; its button counts "取消5" down to "取消1" once a second (AdCountdownHandler)
 * and closes the screen at 0 or when tapped.
 */
public class AdInfo extends BaseActivity implements View.OnClickListener {
    static final int COUNTDOWN = 5;
    Button adbutton;
    private AdCountdownHandler countdownHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_info);
        adbutton = findViewById(R.id.adbutton);
        adbutton.setOnClickListener(this);
        countdownHandler = new AdCountdownHandler(this);
        adbutton.setText("取消" + COUNTDOWN);
        for (int i = COUNTDOWN - 1; i >= 0; i--) {
            countdownHandler.sendEmptyMessageDelayed(i, (COUNTDOWN - i) * 1000L);
        }
    }

    /** Called by AdCountdownHandler after it wrote the number: 0 closes the ad. */
    void onCountdown(int left) {
        if (left <= 0) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
