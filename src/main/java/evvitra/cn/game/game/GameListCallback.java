/*
 * OkHttp callback for the game list request started by EvvitraFragment.loadList. OkHttp runs it on
 * a background thread, so each outcome goes to the main thread as a task posted on a fragment
 * view. A parsed GameListJavaBean goes to ShowGameListTask, and a failure goes to ShowRetryTask.
 */
package evvitra.cn.game.game;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import evvitra.cn.game.game.javabean.GameListJavaBean;
import evvitra.cn.game.utils.EvvitraGameUtil;

    /**
     * obtain game list data callback
     */
    class GameListCallback implements Callback {
        final EvvitraFragment fragment;

        GameListCallback(EvvitraFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            EvvitraFragment.logLongMessage("EvvitraFragment", "submitBehavior error: " + e.getMessage());

            // execute view on the main thread
            if (fragment.retryLayout != null) {
                fragment.retryLayout.post(new ShowRetryTask(this));
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // A non-2xx response is closed and routed through onFailure with a made-up
            // IOException, so a 500 logs "Unexpected HTTP status 500" and the retry path covers
            // server errors too.
            if (!response.isSuccessful()) {
                response.close();
                onFailure(call, new IOException("Unexpected HTTP status " + response.code()));
                return;
            }
            String string;
            try {
                string = response.body().string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            GameListJavaBean listBean = EvvitraGameUtil.parseGameList(string);
            fragment.showList.post(new ShowGameListTask(this, listBean));
        }
    }
