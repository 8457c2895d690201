/*
 * Declares a load task that binds to an ad view holder and can be cancelled.
 */
package ad.loader;

public interface AdTask {

    /**
     * 开始加载广告
     */
    void attach(AdViewHolder2 viewHolder);

    /**
     * 取消加载广告
     */
    void cancel();

}
