/*
 * Callbacks for a spot ad: load success reports the width, the height and an ecpm integer, and
 * failures carry an error code and message. Show, click and close events follow, each with the ad
 * id.
 */
package evvitra.cn.inter.spot;

import evvitra.cn.inter.base.BaseRequestListener;

public interface EvvitraSpotViewListener extends BaseRequestListener {
    /**
     * 广告数据加载，返回广告宽高
     */
    public abstract  void onSpotRequestSuccess(String adId,int width,int height,int ecpm);

    /**
     * 广告数据加载失败，ecode 错误码
     */
    public abstract  void onSpotRequestFailed(String adId,int ecode, String message);

    /**
     * 插屏广告展示成功
     */
    public abstract  void onSpotShowSuccess(String adId);

    /**
     * 插屏广告展示failed
     */
    public abstract  void onSpotShowFailed(String adId,int ecode, String message);
    /**
     * 插屏广告点击
     */
    public abstract  void onSpotClicked(String adId);

    /**
     * 插屏广告关闭
     */
    public abstract  void onSpotClosed(String adId);

}
