/*
 * Implementations receive the ID as a plain String through onShowGameId.
 */
package evvitra.cn.game.reward.interfaces;

/**
 * 获取GameID 的回调
 */
public interface EvvitraGameIdCallBack {
    void onShowGameId(String gameId);
}
