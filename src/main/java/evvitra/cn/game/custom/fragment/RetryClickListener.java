package evvitra.cn.game.custom.fragment;

import android.view.View;

/**
 * The retry button asks the page's list again.
 */
class RetryClickListener implements View.OnClickListener {
    final RewardFragment fragment;

    RetryClickListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.retryLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.loadRewardList(fragment.mediaId);
    }
}
