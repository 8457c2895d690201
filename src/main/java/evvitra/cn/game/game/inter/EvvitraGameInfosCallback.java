/*
 * Delivers either a list of OthersBean entries or the IOException that stopped retrieving them.
 */
package evvitra.cn.game.game.inter;

import java.io.IOException;
import java.util.List;

import evvitra.cn.game.game.javabean.GameListJavaBean;

public interface EvvitraGameInfosCallback {

    public void gameInfoList(List<GameListJavaBean.ListBean.OthersBean> othersBeans);
    public void onFailure(IOException e);
}
