package evvitra.cn.game.custom.fragment;

import android.view.View;

import evvitra.cn.game.game.EvvitraGameActivity;

/**
 * The pull-down card's button opens its game.
 */
class FragmentActionListener implements View.OnClickListener {
    final RewardFragment fragment;

    FragmentActionListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.rewardBean != null && fragment.rewardBean.getSetting() != null && fragment.rewardBean.getSetting().getGame() != null) {
            EvvitraGameActivity.open(fragment.getActivity(), fragment.rewardBean.getSetting().getGame().getClk_url());
        }
    }
}
