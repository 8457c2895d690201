package evvitra.cn;


import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.NativeDrawAd;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/** What a host's ad listeners heard, in order, as "event:adId[:code]"; the last ad delivered. */
@SuppressWarnings("rawtypes")
final class AdEvents implements EvvitraSplashViewListener, EvvitraBannerViewListener, EvvitraRewardViewListener,
        EvvitraSpotViewListener, EvvitraNativeViewListener, EvvitraDrawViewListener, EvvitraContentViewListener {
    final List<String> heard = new ArrayList<>();
    Object ad;

    boolean has(String event) {
        for (String e : heard) {
            if (e.startsWith(event)) {
                return true;
            }
        }
        return false;
    }

    @Override public void onSplashRequestSuccess(String adId, int w, int h) { heard.add("splashLoaded:" + adId); }
    @Override public void onSplashRequestFailed(String adId, int code, String msg) { heard.add("splashFailed:" + adId + ":" + code); }
    @Override public void onSplashShowSuccess(String adId) { heard.add("splashShown:" + adId); }
    @Override public void onSplashShowFailed(String adId, int code, String msg) { heard.add("splashShowFailed:" + adId + ":" + code); }
    @Override public void onSplashClicked(String adId) { heard.add("splashClicked:" + adId); }
    @Override public void onSplashClosed(String adId) { heard.add("splashClosed:" + adId); }
    @Override public void onBannerRequestSuccess(String adId, int w, int h) { heard.add("bannerLoaded:" + adId); }
    @Override public void onBannerRequestFailed(String adId, int code, String msg) { heard.add("bannerFailed:" + adId + ":" + code); }
    @Override public void onBannerShowSuccess(String adId) { heard.add("bannerShown:" + adId); }
    @Override public void onBannerShowFailed(String adId, int code, String msg) { heard.add("bannerShowFailed:" + adId + ":" + code); }
    @Override public void onBannerClicked(String adId) { heard.add("bannerClicked:" + adId); }
    @Override public void onBannerClose(String adId) { heard.add("bannerClosed:" + adId); }
    @Override public void onRewardVideoCached(String adId) { heard.add("videoCached:" + adId); }
    @Override public void onRewardVideoRequestFailed(String adId, int code, String msg) { heard.add("videoFailed:" + adId + ":" + code); }
    @Override public void onRewardVideoPlayFailed(String adId, int code, String msg) { heard.add("videoPlayFailed:" + adId + ":" + code); }
    @Override public void onRewardVideoPlayStart(String adId) { heard.add("videoStart:" + adId); }
    @Override public void onRewardVideoClicked(String adId) { heard.add("videoClicked:" + adId); }
    @Override public void onRewardVideoClosed(String adId) { heard.add("videoClosed:" + adId); }
    @Override public void onRewardVideoFinish(String adId) { heard.add("videoFinish:" + adId); }
    @Override public void onRewardVideoVerify(String adId) { heard.add("videoVerify:" + adId); }
    @Override public void onSpotRequestSuccess(String adId, int w, int h, int ecpm) { heard.add("spotLoaded:" + adId); }
    @Override public void onSpotRequestFailed(String adId, int code, String msg) { heard.add("spotFailed:" + adId + ":" + code); }
    @Override public void onSpotShowSuccess(String adId) { heard.add("spotShown:" + adId); }
    @Override public void onSpotShowFailed(String adId, int code, String msg) { heard.add("spotShowFailed:" + adId + ":" + code); }
    @Override public void onSpotClicked(String adId) { heard.add("spotClicked:" + adId); }
    @Override public void onSpotClosed(String adId) { heard.add("spotClosed:" + adId); }
    @Override public void onNativeRequestSuccess(String adId, Object data) { ad = data; heard.add("nativeLoaded:" + adId); }
    @Override public void onNativeRequestFailed(String adId, int code, String msg) { heard.add("nativeFailed:" + adId + ":" + code); }
    @Override public void onNativeExposure(String adId) { heard.add("nativeExposed:" + adId); }
    @Override public void onNativeClicked(String adId) { heard.add("nativeClicked:" + adId); }
    @Override public void onNativeShowFailed(String adId, int code, String msg) { heard.add("nativeShowFailed:" + adId + ":" + code); }
    @Override public void onNativeShowSuccess(String adId) { heard.add("nativeShown:" + adId); }
    @Override public void onDrawExpressAdLoad(String adId, List<NativeDrawAd> datas) { ad = datas; heard.add("drawLoaded:" + adId); }
    @Override public void onDrawRequestFailed(String adId, int code, String msg) { heard.add("drawFailed:" + adId + ":" + code); }
    @Override public void onContentViewLoad(Fragment fragment) { ad = fragment; heard.add("contentLoaded"); }
    @Override public void onContentRequestFailed(String adId, int code, String msg) { heard.add("contentFailed:" + adId + ":" + code); }
}
