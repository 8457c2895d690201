package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynenix.equchong.AppTestSupport;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.interfaces.AdViewDrawVideoListener;
import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.base.interfaces.VideoContentListener;
import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdBanner;
import com.yd.ydsdk.YdDrawVideo;
import com.yd.ydsdk.YdIcon;
import com.yd.ydsdk.YdInterstitial;
import com.yd.ydsdk.YdNative;
import com.yd.ydsdk.YdScreen;
import com.yd.ydsdk.YdSpread;
import com.yd.ydsdk.YdTemplate;
import com.yd.ydsdk.YdVideo;
import com.yd.ydsdk.YdVideoContent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.YdPaths;

/** The YD ad SDK as the program starts it (MyApp: YdConfig.init), then each ad format's request. */
@RunWith(RobolectricTestRunner.class)
public class YdSdkTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The networks whose SDK classes are present register; the others don't. */
    @Test
    public void initRegistersTheNetworksItFinds() {
        AdViewAdRegistry registry = AdViewAdRegistry.getInstance();
        assertNotNull(registry.getAdapterClass("广点通_5"));
        assertNotNull(registry.getAdapterClass("头条_1"));
        assertNotNull(registry.getAdapterClass("s2s_10"));
        assertNull(registry.getAdapterClass("推啊_2"));
    }

    /** A reward video loads through GDT, plays, rewards and closes; the server has the reports. */
    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        YdVideo video = new YdVideo.Builder(activity).setKey("video_gdt").setVideoListener(new VideoEvents()).build();
        video.requestRewardVideo();
        await(() -> events.contains("prepared"));
        assertTrue(video.isReady());
        video.show();
        await(() -> events.contains("close"));
        assertEquals("[prepared, reward, close]", events.toString());
        assertFalse(video.isReady());
        await(() -> YdPaths.REPORTS.contains("display video_gdt 广点通"));
    }

    /** A network that is absent and one that fails hand on to the next: here the own (S2S) ad. */
    @Test
    public void failingNetworksFallBackToOwnAds() {
        YdVideo video = new YdVideo.Builder(activity).setKey("video_fallback").setVideoListener(new VideoEvents()).build();
        video.requestRewardVideo();
        await(() -> events.contains("prepared"));
        video.show();
        await(() -> events.contains("close"));
        assertTrue(events.contains("reward"));
        await(() -> YdPaths.REPORTS.contains("error video_fallback 广点通"));
    }

    /** An empty ration (no network, no own ad) and an unknown key both end in onAdFailed. */
    @Test
    public void emptyReplyAndUnknownKeyFail() {
        new YdVideo.Builder(activity).setKey("empty").setVideoListener(new VideoEvents()).build().requestRewardVideo();
        await(() -> events.size() == 1);
        assertEquals("failed 暂无广告", events.get(0));
        YdVideo unknown = new YdVideo.Builder(activity).setKey("nokey").setVideoListener(new VideoEvents()).build();
        unknown.requestRewardVideo();
        await(() -> events.size() == 2);
        assertEquals("failed 广告位不存在", events.get(1));
        unknown.show();
        assertEquals("failed 成功加载广告后再进行广告展示！", events.get(2));
    }

    /** The splash shows in the host's container; the skip pill counts down to 0, then it closes. */
    @Test
    public void spreadShowsWithSkipPill() {
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        new YdSpread.Builder(activity).setKey("spread_gdt").setContainer(container).setCountdownSeconds(3)
                .setSpreadListener(new SpreadEvents()).build().requestSpread();
        await(() -> events.contains("display"));
        assertTrue(textOf(container).contains("广告"));
        await(() -> events.contains("close"));
        assertTrue(textOf(container).contains("0s |"));
    }

    /** The screen splash shows the own material and ticks. */
    @Test
    public void screenShowsOwnMaterialAndTicks() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new YdScreen.Builder(activity).setKey("screen_s2s").setContainer(container).setLimitSeconds(1)
                .setScreenListener(new ScreenEvents()).build().requestScreen();
        await(() -> events.contains("display"));
        assertTrue(textOf(container).contains("E充自有广告"));
        await(() -> events.contains("skipped"));
    }

    /** A Pangle banner view goes to the host. */
    @Test
    public void bannerIsReceived() {
        final List<View> got = new ArrayList<>();
        new YdBanner.Builder(activity).setKey("banner_tt").setWidth(320).setBannerListener(new YdBanner.BannerListener() {
            public void onAdClose() { }
            public void onAdReceived(View view) { got.add(view); }
            public void onAdFailed(YdError error) { events.add("failed " + error.getMsg()); }
            public void onAdDisplay(View view) { }
            public void onAdClick(int position, String serialNo) { }
        }).build().requestBanner();
        await(() -> !got.isEmpty() || !events.isEmpty());
        assertEquals("广告", ((TextView) got.get(0)).getText().toString());
    }

    /** Native ads arrive (the first network has none: the next one's); displayed in the host's container, a tap is a click. */
    @Test
    public void nativeAdsDisplayAndClick() {
        final List<YdNativePojo> got = new ArrayList<>();
        new YdNative.Builder(activity).setKey("native_gdt").setAdCount(2).setNativeListener(new YdNative.NativeListener() {
            public void onAdReceived(List<YdNativePojo> list) { got.addAll(list); }
            public void onAdClick(String msg) { }
            public void onAdFailed(YdError error) { events.add("failed"); }
            public void onAdDisplay(View view) { }
            public void onAdClick(int position, String serialNo) { events.add("click " + position); }
            public void onAdClose(View view) { }
        }).build().requestNative();
        await(() -> got.size() == 2 || !events.isEmpty());
        assertEquals("[]", events.toString());
        assertTrue(got.get(0).title.startsWith("GDT ad"));
        NativeAdContainer container = new NativeAdContainer(activity);
        got.get(1).display(container, got.get(1).adListener == null ? null : got.get(1).adListener);
        container.performClick();
        await(() -> YdPaths.REPORTS.contains("click native_gdt 广点通"));
    }

    /** Template ads arrive as rendered views (the first network has none: the next one's). */
    @Test
    public void templateViewsAreReceived() {
        final List<View> got = new ArrayList<>();
        new YdTemplate.Builder(activity).setKey("template_gdt").setAdCount(2).setWidth(300)
                .setTemplateListener(new YdTemplate.TemplateListener() {
                    public void onAdReceived(List<View> views) { got.addAll(views); }
                    public void onAdFailed(YdError error) { events.add("failed"); }
                    public void onAdDisplay(List<View> views) { }
                    public void onAdClick(int position, String tag) { }
                    public void onAdClose(View view) { }
                }).build().requestAD();
        await(() -> got.size() == 2 || !events.isEmpty());
        assertEquals("[]", events.toString());
        assertTrue(textOf((ViewGroup) got.get(0)).contains("广告"));
    }

    /** An interstitial gets ready, shows over the screen and closes. */
    @Test
    public void interstitialShowsAndCloses() {
        final YdInterstitial ad = new YdInterstitial.Builder(activity).setKey("interstitial_gdt")
                .setInterstitialListener(new YdInterstitial.InterstitialListener() {
                    public void onAdReady() { events.add("ready"); }
                    public void onAdFailed(YdError error) { events.add("failed"); }
                    public void onAdClose() { events.add("close"); }
                    public void onAdDisplay() { events.add("display"); }
                }).build();
        ad.requestInterstitial();
        await(() -> events.contains("ready"));
        ad.show();
        assertTrue(events.contains("display"));
        ad.destroy();
        await(() -> events.contains("close"));
    }

    /** Draw feed videos arrive as views. */
    @Test
    public void drawVideosAreReceived() {
        final List<View> got = new ArrayList<>();
        new YdDrawVideo.Builder(activity).setKey("draw_tt").setAdCount(2).setDrawVideoListener(new AdViewDrawVideoListener() {
            public void onAdViewLoaded(List<View> viewList) { got.addAll(viewList); }
            public void onAdClick(String msg) { }
            public void onAdShow() { events.add("show"); }
            public void onAdFailed(YdError ydError) { events.add("failed"); }
        }).build().requestDrawVideo();
        await(() -> got.size() == 2);
        await(() -> events.contains("show"));
    }

    /** The icon ad shows the key's own material. */
    @Test
    public void iconShowsOwnMaterial() {
        final List<View> got = new ArrayList<>();
        new YdIcon.Builder(activity).setKey("icon_s2s").setIconListener(new YdIcon.IconListener() {
            public void onAdReceived(String msg) { }
            public void onAdFailed(YdError error) { events.add("failed"); }
            public void onAdDisplay(View view) { got.add(view); }
            public void onAdClose(View view) { }
        }).build().requestIcon();
        await(() -> !got.isEmpty());
        assertTrue(textOf((ViewGroup) got.get(0)).contains("去看看"));
    }

    /** Video content is Kuaishou's content page: its fragment goes to the host, which shows it. */
    @Test
    public void videoContentShowsTheKuaishouPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Fragment> got = new ArrayList<>();
        new YdVideoContent.Builder(host).setKey("content_ks").setVideoContentListener(new VideoContentListener() {
            public void onFragmentLoad(Fragment fragment) { got.add(fragment); }
            public void onVideoStatus(int status) { }
            public void onAdFailed(YdError ydError) { events.add("failed " + ydError.getMsg()); }
        }).build().requestVideoContent();
        await(() -> !got.isEmpty() || !events.isEmpty());
        assertEquals("[]", events.toString());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, got.get(0)).commitNow();
        assertEquals("Kuaishou content ad 5000013", ((TextView) got.get(0).getView()).getText().toString());
        await(() -> YdPaths.REPORTS.contains("display content_ks 快手"));
    }

    private static String textOf(ViewGroup group) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                text.append(((TextView) child).getText()).append('|');
            } else if (child instanceof ViewGroup) {
                text.append(textOf((ViewGroup) child));
            }
        }
        return text.toString();
    }

    private final class VideoEvents implements YdVideo.VideoListener {
        public void onVideoPrepared() { events.add("prepared"); }
        public void onVideoReward() { events.add("reward"); }
        public void onAdClose() { events.add("close"); }
        public void onAdFailed(YdError error) { events.add("failed " + error.getMsg()); }
    }

    private final class SpreadEvents implements AdViewSpreadListener {
        public void onAdDisplay() { events.add("display"); }
        public void onAdClose() { events.add("close"); }
        public void onAdClick(String msg) { }
        public void onAdFailed(YdError ydError) { events.add("failed " + ydError.getMsg()); }
    }

    private final class ScreenEvents implements AdViewScreenListener {
        public void onAdDisplay() { events.add("display"); }
        public void onAdTick(int tick) { }
        public void onAdSkipped() { events.add("skipped"); }
        public void onAdClick(String msg) { }
        public void onAdFailed(YdError ydError) { events.add("failed " + ydError.getMsg()); }
    }
}
