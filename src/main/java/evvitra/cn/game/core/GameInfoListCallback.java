package evvitra.cn.game.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import evvitra.cn.game.game.inter.EvvitraGameInfosCallback;
import evvitra.cn.game.game.javabean.EvvitraGameTempInfo;
import evvitra.cn.game.game.javabean.GameListJavaBean;
import evvitra.cn.game.utils.EvvitraGameUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The media's games: the manager remembers each (for hasGame and startH5Game) and the host gets
 * the list, on the main thread.
 */
class GameInfoListCallback implements Callback {
    final EvvitraGameManager manager;
    final EvvitraGameInfosCallback infosCallback;
    private final Handler main = new Handler(Looper.getMainLooper());

    GameInfoListCallback(EvvitraGameManager manager, EvvitraGameInfosCallback infosCallback) {
        this.manager = manager;
        this.infosCallback = infosCallback;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (infosCallback != null) {
                    infosCallback.onFailure(e);
                }
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            onFailure(call, new IOException("Unexpected HTTP status " + response.code()));
            return;
        }
        String body;
        try {
            body = response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        GameListJavaBean bean = EvvitraGameUtil.parseGameList(body);
        final List<GameListJavaBean.ListBean.OthersBean> games = new ArrayList<>();
        if (bean != null && bean.getList() != null) {
            if (bean.getList().getTop() != null) {
                games.addAll(bean.getList().getTop());
            }
            if (bean.getList().getOthers() != null) {
                games.addAll(bean.getList().getOthers());
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                manager.gameList.clear();
                for (GameListJavaBean.ListBean.OthersBean game : games) {
                    manager.gameList.add(new EvvitraGameTempInfo(game.getId(), game.getClk_url()));
                }
                if (infosCallback != null) {
                    infosCallback.gameInfoList(games);
                }
            }
        });
    }
}
