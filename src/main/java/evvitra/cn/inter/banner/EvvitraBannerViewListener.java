/*
 * Callbacks for a banner request, each keyed by the ad id: load success with the banner's width
 * and height, load or show failure with an error code and message, then show, click and close
 * events.
 */
package evvitra.cn.inter.banner;

import evvitra.cn.inter.base.BaseRequestListener;

/**
 * Extends the empty marker interface, so a banner listener can be passed wherever a
 * BaseRequestListener is expected.
 */
public interface EvvitraBannerViewListener extends BaseRequestListener {

    /**
     * 广告数据加载，返回广告宽高
     */
    public abstract  void onBannerRequestSuccess(String adId, int banner_width, int banner_height);

    /**
     * 广告数据加载失败，ecode 错误码
     */
    public abstract  void onBannerRequestFailed(String adId, int ecode, String message);

    /**
     * 广告View展示
     */
    public abstract  void onBannerShowSuccess(String adId);

    /**
     * 展示 failed
     */
    public abstract  void onBannerShowFailed(String adId, int ecode, String message);

    /**
     * banner广告点击
     */
    public abstract  void onBannerClicked(String adId);
    /**
     * banner广告关闭
     */
    public abstract  void onBannerClose(String adId);



}
