/*
 * Callback run when a custom client game item is clicked; it takes no arguments.
 */
package evvitra.cn.game.reward.interfaces;

public interface ClientCustomeClickCallBack {
    void clientCustomeClick();
}
