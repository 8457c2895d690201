package evvitra.cn.inter.draw;

/**
 * @desc Draw 广告加载回调接口
 */
public interface EvvitraDrawLoadListener {
    /**
     * The single callback takes no arguments, so it carries no adId and no result.
     */
    public abstract void onNativeLoadListener();
}
