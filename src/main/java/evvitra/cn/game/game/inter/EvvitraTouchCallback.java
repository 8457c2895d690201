/*
 * Receives touch stages: press carries a long view id, touch and move carry an int hash code,
 * release carries nothing.
 */
package evvitra.cn.game.game.inter;

public interface EvvitraTouchCallback {

    /**
     * 触屏按下回调
     */
    public void onEvvitraDown(long viewID);

    /**
     * 触屏松开回调
     */
    public void onEvvitraTouch(int hashCode);

    /**
     * 触屏移动回调
     */
    public void onEvvitraMove(int hashCode);

    /**
     * 触屏抬起回调
     */
    public void onEvvitraUp();
}
