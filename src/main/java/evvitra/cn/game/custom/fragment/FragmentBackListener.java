package evvitra.cn.game.custom.fragment;

import android.view.View;

/**
 * The pull-down card's back button puts it away.
 */
class FragmentBackListener implements View.OnClickListener {
    final RewardFragment fragment;

    FragmentBackListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pullLayout.setVisibility(View.GONE);
    }
}
