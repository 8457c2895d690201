package com.yd.activity.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.activity.R;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;

import org.json.JSONObject;

/**
 * The luck draw (幸运抽奖, task type 9): the chances left, one button that turns the turntable, and
 * the prize it stopped at.
 */
public class LuckDrawActivity extends BaseCustomActivity implements View.OnClickListener {
    TextView chanceTextView;
    TextView resultTextView;
    View drawButton;

    @Override
    protected int getRootLayoutId() {
        return R.layout.hd_activity_luck_draw;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return new TopBar(this);
    }

    @Override
    protected void init() {
        chanceTextView = findViewById(R.id.hd_luck_chance_tv);
        resultTextView = findViewById(R.id.hd_luck_result_tv);
        drawButton = findViewById(R.id.hd_luck_draw_btn);
        drawButton.setOnClickListener(this);
        HDHttpDataStorage.getInstance().requestLuckDraw(new Reply(this, false));
    }

    @Override
    public void onClick(View v) {
        // Disabled until the answer, so a double tap turns only once.
        drawButton.setEnabled(false);
        HDHttpDataStorage.getInstance().requestLuckDrawTurntable(0, 1, new Reply(this, true));
    }

    void show(JSONObject data, boolean turned) {
        if (data == null) {
            resultTextView.setText(turned ? "抽奖失败，请稍后再试" : "");
            drawButton.setEnabled(turned || drawButton.isEnabled());
            return;
        }
        int chances = data.optInt("chances");
        chanceTextView.setText("剩余次数：" + chances);
        drawButton.setEnabled(chances > 0);
        if (turned) {
            resultTextView.setText("恭喜获得" + data.optInt("reward") + HDDataStorage.getInstance().getCurrency());
        }
    }

    static final class Reply implements HDHttpDataStorage.OnHttpDataListener {
        private final LuckDrawActivity activity;
        private final boolean turned;

        Reply(LuckDrawActivity activity, boolean turned) {
            this.activity = activity;
            this.turned = turned;
        }

        @Override
        public void resort(Object obj) {
            activity.show(obj instanceof JSONObject ? (JSONObject) obj : null, turned);
        }

        @Override
        public void error(Exception e) {
            resort(null);
        }
    }

    static final class TopBar implements ShowTabBarListener {
        private final LuckDrawActivity activity;

        TopBar(LuckDrawActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight) {
            BaseTopBarView.backImageView(activity, topBarLeft);
            TextView title = new TextView(activity);
            title.setText("幸运抽奖");
            topBarCenter.addView(title);
        }
    }
}
