package evvitra.cn.game.game;

import android.view.View;

/**
 * The list could not be had: the retry view replaces the progress.
 */
class ShowRetryTask implements Runnable {
    final GameListCallback callback;

    ShowRetryTask(GameListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.progressBar.setVisibility(View.GONE);
        callback.fragment.retryLayout.setVisibility(View.VISIBLE);
    }
}
