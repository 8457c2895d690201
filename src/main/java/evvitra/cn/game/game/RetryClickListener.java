package evvitra.cn.game.game;

import android.view.View;

/**
 * The retry button asks the game list again.
 */
class RetryClickListener implements View.OnClickListener {
    final EvvitraFragment fragment;

    RetryClickListener(EvvitraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.retryLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.loadList(fragment.vmedia);
    }
}
