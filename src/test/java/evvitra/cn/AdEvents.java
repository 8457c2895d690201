package evvitra.cn;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/** What a host's ad listeners heard, in order, as "event:adId[:code]". */
final class AdEvents implements EvvitraSplashViewListener, EvvitraBannerViewListener, EvvitraRewardViewListener {
    final List<String> heard = new ArrayList<>();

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
}
