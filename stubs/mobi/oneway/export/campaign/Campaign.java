// Stand-in for one OneWay ad campaign (an ad source that can't be had): it serves the ad types
// it was made with. A load makes the ad ready and tells the listener; a show puts up a plain
// placeholder (for a splash, a view in the container) and closes it at once as watched to the
// end; a feed load answers one plain feed ad.
package mobi.oneway.export.campaign;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.feed.IFeedAd;

public class Campaign {
    private final Set<AdType> types;
    private final Set<String> ready = new HashSet<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private List<IFeedAd> feedAds;
    private boolean feedLoaded;

    Campaign(AdType... types) {
        this.types = new HashSet<>(Arrays.asList(types));
    }

    public boolean supportsAdType(AdType type) {
        return types.contains(type);
    }

    private static String key(AdType type, String placementId) {
        return type + ":" + placementId;
    }

    public void initRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        listeners.put(key(AdType.rewarded, placementId), listener);
    }

    public void initInterstitialImageAd(Activity activity, String placementId, OWInterstitialImageAdListener listener) {
        listeners.put(key(AdType.interstitialimage, placementId), listener);
    }

    public void initInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener) {
        listeners.put(key(AdType.interstitial, placementId), listener);
    }

    public void initInteractiveAd(Activity activity, String placementId, OWInteractiveAdListener listener) {
        listeners.put(key(AdType.interactive, placementId), listener);
    }

    public void setRewardedListener(String placementId, OWRewardedAdListener listener) {
        listeners.put(key(AdType.rewarded, placementId), listener);
    }

    public void setInterstitialImageListener(String placementId, OWInterstitialImageAdListener listener) {
        listeners.put(key(AdType.interstitialimage, placementId), listener);
    }

    public void setInterstitialListener(String placementId, OWInterstitialAdListener listener) {
        listeners.put(key(AdType.interstitial, placementId), listener);
    }

    public void setInteractiveListener(String placementId, OWInteractiveAdListener listener) {
        listeners.put(key(AdType.interactive, placementId), listener);
    }

    public void loadAd(AdType type, String placementId) {
        if (!supportsAdType(type)) {
            return;
        }
        ready.add(key(type, placementId));
        CampaignManager.setLoadState(placementId, true);
        Object l = listeners.get(key(type, placementId));
        if (l instanceof OWRewardedAdListener) {
            ((OWRewardedAdListener) l).onAdReady();
        } else if (l instanceof OWInterstitialAdListener) {
            ((OWInterstitialAdListener) l).onAdReady();
        } else if (l instanceof OWInterstitialImageAdListener) {
            ((OWInterstitialImageAdListener) l).onAdReady();
        } else if (l instanceof OWInteractiveAdListener) {
            ((OWInteractiveAdListener) l).onAdReady();
        }
    }

    public boolean isAdReady(AdType type, String placementId) {
        return ready.contains(key(type, placementId));
    }

    public void showAd(AdType type, Activity activity, String placementId, String rewardId) {
        if (!ready.remove(key(type, placementId))) {
            return;
        }
        Object l = listeners.get(key(type, placementId));
        if (l instanceof OWRewardedAdListener) {
            ((OWRewardedAdListener) l).onAdShow(placementId);
            ((OWRewardedAdListener) l).onAdClose(rewardId, OnewayAdCloseType.COMPLETED);
        } else if (l instanceof OWInterstitialAdListener) {
            ((OWInterstitialAdListener) l).onAdShow(placementId);
            ((OWInterstitialAdListener) l).onAdClose(rewardId, OnewayAdCloseType.COMPLETED);
        } else if (l instanceof OWInterstitialImageAdListener) {
            ((OWInterstitialImageAdListener) l).onAdShow(placementId);
            ((OWInterstitialImageAdListener) l).onAdClose(rewardId, OnewayAdCloseType.COMPLETED);
        } else if (l instanceof OWInteractiveAdListener) {
            ((OWInteractiveAdListener) l).onAdShow(placementId);
            ((OWInteractiveAdListener) l).onReward(rewardId);
            ((OWInteractiveAdListener) l).onAdClose(rewardId, OnewayAdCloseType.COMPLETED);
        }
    }

    public void releaseAd(AdType type, String placementId) {
        ready.remove(key(type, placementId));
        listeners.remove(key(type, placementId));
    }

    public void setFeedAds(List<IFeedAd> ads) {
        feedAds = ads;
    }

    public void setFeedLoaded(boolean loaded) {
        feedLoaded = loaded;
    }

    public void loadFeedAd(Context context, final String placementId, OWFeedAdListener listener) {
        if (!supportsAdType(AdType.feed)) {
            return;
        }
        feedAds = new ArrayList<>();
        feedAds.add(new PlainFeedAd(placementId));
        feedLoaded = true;
        if (listener != null) {
            listener.onAdLoad(feedAds);
        }
    }

    public void showSplashAd(Activity activity, String placementId, ViewGroup container, OWSplashAdListener listener, long timeout) {
        TextView view = new TextView(activity);
        view.setText("广告 " + placementId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xFF, 0xF8, 0xE1));
        view.setGravity(Gravity.CENTER);
        container.removeAllViews();
        container.addView(view);
        if (listener != null) {
            listener.onAdShow();
            listener.onAdFinish();
        }
    }

    static class PlainFeedAd implements IFeedAd {
        private final String placementId;

        PlainFeedAd(String placementId) {
            this.placementId = placementId;
        }

        @Override
        public String getTitle() {
            return "广告 " + placementId;
        }
    }
}
