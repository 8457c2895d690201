package evvitra.cn.game.game;

import android.view.View;

import evvitra.cn.game.game.javabean.GameListJavaBean;

/**
 * The list arrived: its games are shown, or the retry view when it could not be read.
 */
class ShowGameListTask implements Runnable {
    final GameListCallback callback;
    final GameListJavaBean listBean;

    ShowGameListTask(GameListCallback callback, GameListJavaBean listBean) {
        this.callback = callback;
        this.listBean = listBean;
    }

    @Override
    public void run() {
        callback.fragment.progressBar.setVisibility(View.GONE);
        if (listBean == null) {
            callback.fragment.retryLayout.setVisibility(View.VISIBLE);
            return;
        }
        callback.fragment.bindGameLists(listBean);
    }
}
