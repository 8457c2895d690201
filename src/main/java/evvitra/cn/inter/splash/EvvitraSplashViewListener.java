/*
 * Callbacks for a splash ad, each keyed by the ad id: load success with width and height, load or
 * show failure with an error code and message, then show, click and close events.
 * EvvitraViewBaseUtils also reports its loadBannerView and showBannerView results through this
 * interface.
 */
package evvitra.cn.inter.splash;

import evvitra.cn.inter.base.BaseRequestListener;

public interface EvvitraSplashViewListener extends BaseRequestListener {
    /**
     * 广告数据加载，返回广告宽高
     */
    public abstract  void onSplashRequestSuccess(String adId,int width,int height);

    /**
     * 广告数据加载失败，ecode 错误码
     */
    public abstract  void onSplashRequestFailed(String adId,int ecode, String message);

    /**
     * 广告View展示
     */
    public abstract  void onSplashShowSuccess(String adId);

    /**
     *广告View展示 failed
     */
    public abstract  void onSplashShowFailed(String adId,int ecode, String message);

    /**
     * 广告View点击
     */
    public abstract  void onSplashClicked(String adId);

    /**
     * 开屏广告关闭
     */
    public abstract  void onSplashClosed(String adId);

}
