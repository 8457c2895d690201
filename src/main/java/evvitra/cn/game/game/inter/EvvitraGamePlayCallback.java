package evvitra.cn.game.game.inter;

/**
 * Reports when a game starts and finishes, with play time.
 */
public interface EvvitraGamePlayCallback {

    /**
     * 游戏开始回调
     * @param gameID 游戏id
     */
    public void startGame(String gameID);

    /**
     * 游戏结束回调
     * @param gameID 游戏id
     * @param playTime 游戏时长
     */
    public void finishGame(String gameID,long playTime);

}
