package evvitra.cn.inter.vlionnative;

import android.view.View;

/**
 * On success this listener gets a ready-made ad View, not the ad data.
 */
public interface EvvitraGameNativeListener extends EvvitraNativeViewListener {
    /**
     * 请求广告成功
     *
     * @param posId   广告位id
     * @param gameAdView 广告view
     */
    void onNativeRequestSuccess(String posId, View gameAdView);
}
