package evvitra.cn.game.custom.fragment;

import android.view.View;

/**
 * The pull-down card's screen closes on its back button.
 */
class PullBackListener implements View.OnClickListener {
    final EvvitraTopPullActivity activity;

    PullBackListener(EvvitraTopPullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
