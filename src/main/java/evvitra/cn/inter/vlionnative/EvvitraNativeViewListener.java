package evvitra.cn.inter.vlionnative;

import evvitra.cn.inter.base.BaseRequestListener;

/**
 * Every callback is keyed by the ad position id. T is what a successful load hands over, for
 * example NativeFeedsData from native loads or a View from feed loads.
 */
public interface EvvitraNativeViewListener<T> extends BaseRequestListener {
    /**
     * 请求广告成功
     *
     * @param posId         广告位id
     * @param nativeAdDatas 广告信息
     */
    void onNativeRequestSuccess(String posId, T nativeAdDatas);

    /**
     * 请求广告失败
     *
     * @param posId 广告位id
     * @param code  错误码
     * @param msg   错误信息
     */
    void onNativeRequestFailed(String posId, int code, String msg);

    /**
     * 广告在屏幕中曝光
     *
     * @param posId 广告位id
     */
    void onNativeExposure(String posId);

    /**
     * 广告点击
     *
     * @param posId 广告位id
     */
    void onNativeClicked(String posId);

    /**
     * 广告显示失败
     *
     * @param posId 广告位id
     * @param errCode 当前渲染失败错误码
     * @param errMsg  当前渲染失败信息
     */
    void onNativeShowFailed(String posId, int errCode, String errMsg);

    /**
     * 显示成功
     *
     * @param posId 广告位id
     */
    void onNativeShowSuccess(String posId);
}
