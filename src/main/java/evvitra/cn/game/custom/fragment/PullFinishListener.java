package evvitra.cn.game.custom.fragment;

import evvitra.cn.game.ui.BottomToTopFinishLayout;

/**
 * The pull-down card's screen was swiped up: it closes.
 */
class PullFinishListener implements BottomToTopFinishLayout.OnFinishListener {
    final EvvitraTopPullActivity activity;

    PullFinishListener(EvvitraTopPullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
