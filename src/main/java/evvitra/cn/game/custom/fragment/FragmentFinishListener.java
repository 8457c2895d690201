package evvitra.cn.game.custom.fragment;

import android.view.View;

import evvitra.cn.game.ui.BottomToTopFinishLayout;

/**
 * The pull-down card was swiped up: it is put away.
 */
class FragmentFinishListener implements BottomToTopFinishLayout.OnFinishListener {
    final RewardFragment fragment;

    FragmentFinishListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.pullLayout.setVisibility(View.GONE);
    }
}
