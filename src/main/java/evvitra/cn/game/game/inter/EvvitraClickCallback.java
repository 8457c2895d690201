package evvitra.cn.game.game.inter;

/**
 * Receives click, start, close and touch events from the game view.
 */
public interface EvvitraClickCallback {

    /**
     * 游戏点击事件回调
     */
    public void onViewClick();

    /**
     * 游戏启动回调
     */
    public void onGameStart();

    /**
     * 游戏关闭回调
     */
    public void onGameClosed();

    /**
     * 游戏接受触点回调
     * @param hashCode 不同的View 通过返回值区分
     */
    public void onTouch(int hashCode);
}
