package evvitra.cn.game.custom.fragment;

import android.view.View;

import evvitra.cn.game.game.EvvitraGameActivity;

/**
 * The pull-down card's button opens its game.
 */
class PullActionListener implements View.OnClickListener {
    final EvvitraTopPullActivity activity;

    PullActionListener(EvvitraTopPullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rewardBean != null && activity.rewardBean.getSetting() != null && activity.rewardBean.getSetting().getGame() != null) {
            EvvitraGameActivity.open(activity, activity.rewardBean.getSetting().getGame().getClk_url());
        }
    }
}
