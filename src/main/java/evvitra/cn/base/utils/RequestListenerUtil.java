package evvitra.cn.base.utils;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.base.BaseRequestListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * Reports a failed request to whichever format's listener the host gave.
 */
public class RequestListenerUtil {

    public static void setRequestListenerError(String adId, int code, String message, BaseRequestListener listener) {
        AppUtil.log("RequestListenerUtil", adId + " error " + code + ":" + message);
        if (listener instanceof EvvitraSplashViewListener) {
            ((EvvitraSplashViewListener) listener).onSplashRequestFailed(adId, code, message);
        } else if (listener instanceof EvvitraBannerViewListener) {
            ((EvvitraBannerViewListener) listener).onBannerRequestFailed(adId, code, message);
        } else if (listener instanceof EvvitraSpotViewListener) {
            ((EvvitraSpotViewListener) listener).onSpotRequestFailed(adId, code, message);
        } else if (listener instanceof EvvitraRewardViewListener) {
            ((EvvitraRewardViewListener) listener).onRewardVideoRequestFailed(adId, code, message);
        } else if (listener instanceof EvvitraNativeViewListener) {
            ((EvvitraNativeViewListener) listener).onNativeRequestFailed(adId, code, message);
        } else if (listener instanceof EvvitraDrawViewListener) {
            ((EvvitraDrawViewListener) listener).onDrawRequestFailed(adId, code, message);
        } else if (listener instanceof EvvitraContentViewListener) {
            ((EvvitraContentViewListener) listener).onContentRequestFailed(adId, code, message);
        }
    }
}
