package evvitra.cn;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynenix.equchong.AppTestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.inter.javabean.NativeDrawAd;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.manager.content.ContentOpenManager;
import evvitra.cn.manager.draw.DrawManager;
import evvitra.cn.manager.natives.NativeManager;
import evvitra.cn.manager.natives.NativeManagerSelfRender;
import evvitra.cn.manager.spot.SpotManager;
import evvitra.cn.manager.banner.BannerManager;
import evvitra.cn.manager.core.EvvitraMulAdManager;
import evvitra.cn.manager.splash.SplashManager;
import evvitra.cn.manager.video.VideoManager;
import server.AppServer;

/**
 * The evvitra ad-mediation jobs, started at the SDK's entry calls as the README shows them, with
 * the networks' stand-ins and the SDK server in the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class EvvitraAdTest {
    private AppServer server;
    private Activity activity;
    private FrameLayout container;
    private final AdEvents events = new AdEvents();

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        server.evvitra.events.clear();
        EvvitraBaseADManager.evvitraRuleJavabeans = null;
        EvvitraMulAdManager.getInstance().init(RuntimeEnvironment.getApplication()).setAppid("evv-media").setTid("t-1");
        await(() -> EvvitraBaseADManager.evvitraRuleJavabeans != null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        SplashManager.getInstance().onDestroy();
        BannerManager.initBanner().onDestroy();
        VideoManager.getInstance().onDestroy();
        SpotManager.initSpot().onDestroy();
        NativeManager.initNative().onDestroy();
        NativeManagerSelfRender.initNative().onDestroy();
        DrawManager.initDraw().onDestroy();
        ContentOpenManager.initContent().onDestroy();
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The scene's rule names the slot; GDT has no ad, so Kuaishou's splash shows, then the target page opens. */
    @Test
    public void splashSceneFallsThroughToTheNextNetwork() {
        SplashManager splash = SplashManager.getInstance();
        splash.setSplashViewContainer(container);
        splash.setTargetClass(Activity.class);
        splash.showSplashScene(activity, "home_splash", events);
        await(() -> events.has("splashShown:"));
        assertTrue(events.heard.toString(), events.heard.contains("splashShown:K_5501"));
        assertEquals(1, container.getChildCount());
        await(() -> server.evvitra.events.contains("req:sp-main:gdt") && server.evvitra.events.contains("resp:sp-main:ks"));
        assertFalse(events.has("splashFailed"));
        pass(3100);
        assertTrue(events.heard.contains("splashClosed:K_5501"));
    }

    /** An unclicked Pangle splash runs out and closes once, so the next page opens once. */
    @Test
    public void unclickedPangleSplashClosesOnce() {
        SplashManager splash = SplashManager.getInstance();
        splash.setSplashViewContainer(container);
        splash.setTargetClass(Activity.class);
        splash.showSplashView(activity, "sp-csj", events);
        await(() -> events.has("splashShown:"));
        pass(5100);
        assertEquals(events.heard.toString(), 1, events.heard.stream().filter(e -> e.startsWith("splashClosed:")).count());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Pangle has no banner, so the SDK's own ad from its server fills the container. */
    @Test
    public void bannerFallsThroughToTheSdksOwnAd() {
        BannerManager.initBanner().setBannerContainer(container).showBannerView(activity, "bn-main", events);
        await(() -> events.has("bannerShown:"));
        assertTrue(events.heard.toString(), events.heard.contains("bannerShown:V_own-bn"));
        TextView ad = (TextView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("易趣充 充电优惠", ad.getText().toString());
        await(() -> server.evvitra.events.contains("imp:bn-main:vl"));
    }

    /** A nested list whose only network fails hands back to the primary list's next entry. */
    @Test
    public void nestedListFallsBackToThePrimaryList() {
        SplashManager splash = SplashManager.getInstance();
        splash.setSplashViewContainer(container);
        splash.showSplashView(activity, "sp-nested", events);
        await(() -> events.has("splashShown:") || events.has("splashFailed"));
        assertTrue(events.heard.toString(), events.heard.contains("splashShown:V_own-sp"));
        await(() -> server.evvitra.events.contains("req:sp-m:96"));
    }

    /** The own splash's skip, pressed before its 3 s run out, closes it once: the next page opens once. */
    @Test
    public void skippedOwnSplashClosesOnce() {
        SplashManager splash = SplashManager.getInstance();
        TextView skip = new TextView(activity);
        splash.setSplashViewContainer(container);
        splash.setSkip_ad(skip);
        splash.setTargetClass(Activity.class);
        splash.showSplashView(activity, "sp-nested", events);
        await(() -> events.has("splashShown:") || events.has("splashFailed"));
        assertTrue(events.heard.toString(), events.heard.contains("splashShown:V_own-sp"));
        skip.performClick();
        pass(3100);
        assertEquals(events.heard.toString(), 1, events.heard.stream().filter(e -> e.startsWith("splashClosed:")).count());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Sigmob has no video, GDT's loads; shown, it plays through and earns the reward. */
    @Test
    public void rewardVideoLoadsFromTheNextNetworkAndRewards() {
        VideoManager video = VideoManager.getInstance();
        video.getEvviTraVideoView(activity, "rv-main", events);
        await(() -> events.has("videoCached:") || events.has("videoFailed"));
        assertTrue(events.heard.toString(), events.heard.contains("videoCached:G_rv-gdt"));
        assertTrue(video.isReady());
        video.showVideo();
        await(() -> events.heard.contains("videoClosed:G_rv-gdt"));
        assertTrue(events.heard.contains("videoVerify:G_rv-gdt"));
        assertTrue(events.heard.contains("videoClosed:G_rv-gdt"));
        assertFalse(video.isReady());
    }

    /** When every network of the list fails, the host hears of the last failure once. */
    @Test
    public void listWhereEveryNetworkFailsReportsOneFailure() {
        BannerManager.initBanner().setBannerContainer(container).showBannerView(activity, "bn-none", events);
        await(() -> events.has("bannerFailed"));
        pass(100);
        assertEquals(events.heard.toString(), 1, events.heard.size());
        assertTrue(events.heard.get(0).startsWith("bannerFailed:JD_nofill-jd"));
        await(() -> server.evvitra.events.contains("req:bn-none:baidu"));
    }

    /** A slot with no list on the server (20), an unknown network (102), a banner without a container (10). */
    @Test
    public void refusalsReachTheHost() {
        SplashManager splash = SplashManager.getInstance();
        splash.setSplashViewContainer(container);
        splash.setTargetClass(Activity.class);
        splash.showSplashView(activity, "no-such-slot", events);
        await(() -> !events.heard.isEmpty());
        assertEquals("splashShowFailed:no-such-slot:20", events.heard.get(0));

        events.heard.clear();
        splash.showSplashView(activity, "sp-unknown", events);
        await(() -> !events.heard.isEmpty());
        assertEquals("splashFailed:sp-unknown:102", events.heard.get(0));

        events.heard.clear();
        BannerManager.initBanner().setBannerContainer(null).showBannerView(activity, "bn-main", events);
        await(() -> !events.heard.isEmpty());
        assertTrue(events.heard.get(0), events.heard.get(0).endsWith(":10"));
    }

    /** InMobi has no interstitial, OneWay's opens over the screen. */
    @Test
    public void spotShowsTheNextNetworksInterstitial() {
        SpotManager.initSpot().showSpotView(activity, "spot-main", events);
        await(() -> events.has("spotShown:") || events.has("spotFailed"));
        assertTrue(events.heard.toString(), events.heard.contains("spotShown:ONEWAY_ow-spot"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    /** Baidu serves no express native here and hands on; Kuaishou's feed view reaches the host. */
    @Test
    @SuppressWarnings("unchecked")
    public void nativeHandsOnFromANetworkWithoutNatives() {
        NativeManager.initNative().showNativeView(activity, "nt-main", events);
        await(() -> events.has("nativeLoaded:") || events.has("nativeFailed"));
        assertTrue(events.heard.toString(), events.heard.contains("nativeLoaded:K_5601"));
        assertTrue(events.ad instanceof View);
    }

    /** Two native slots on one page; the first slot's hand-on stays with the first slot. */
    @Test
    public void twoNativeSlotsEachGetTheirAd() {
        AdEvents second = new AdEvents();
        NativeManager.initNative().showNativeView(activity, "nt-main", events);
        NativeManager.initNative().showNativeView(activity, "nt-main", second);
        await(() -> events.has("nativeLoaded:") && second.has("nativeLoaded:"));
        assertEquals(events.heard.toString(), "[nativeLoaded:K_5601]", events.heard.toString());
    }

    /** A self-rendered native ad's texts come to the host as NativeFeedsData, under its slot key. */
    @Test
    @SuppressWarnings("unchecked")
    public void selfRenderNativeGivesTheAdsTexts() {
        NativeManagerSelfRender.initNative().showNativeView(activity, "sr-main", events);
        await(() -> events.has("nativeLoaded:") || events.has("nativeFailed"));
        assertTrue(events.heard.toString(), events.heard.contains("nativeLoaded:K_8802"));
        NativeFeedsData data = (NativeFeedsData) events.ad;
        assertEquals("Kuaishou ad 8802", data.getNativead().getTitle());
    }

    /** Kuaishou has no draw ads, Pangle's two come with their views. */
    @Test
    @SuppressWarnings("unchecked")
    public void drawAdsComeWithTheirViews() {
        DrawManager.initDraw().setAdCount(2).loadDrawAd(activity, "dr-main", events);
        await(() -> events.has("drawLoaded:") || events.has("drawFailed"));
        assertTrue(events.heard.toString(), events.heard.contains("drawLoaded:T_dr-1"));
        List<NativeDrawAd> ads = (List<NativeDrawAd>) events.ad;
        assertEquals(2, ads.size());
        assertTrue(ads.get(0).getDrawAdView() != null);
    }

    /** The content page is a fragment the host attaches. */
    @Test
    public void contentPageIsAFragment() {
        ContentOpenManager.initContent().getContentView(activity, "ct-main", events);
        await(() -> events.has("content"));
        assertEquals("contentLoaded", events.heard.get(0));
        assertTrue(events.ad instanceof Fragment);
    }

    /** init reports the networks found in the app with the rule request; absent ones (Bird 171, Meishu 173) are left out. */
    @Test
    public void initReportsTheNetworksPresent() {
        await(() -> server.evvitra.events.toString().contains("sdk:evv-media:"));
        String report = null;
        for (String e : server.evvitra.events) {
            if (e.startsWith("sdk:evv-media:")) {
                report = e;
            }
        }
        assertTrue(String.valueOf(report), report != null && report.contains("40") && report.contains("145") && report.contains("200"));
        assertFalse(report.contains("171") || report.contains("173"));
        assertEquals("sp-main", EvvitraBaseADManager.getInstance().checkRule("home_splash", EvvitraBaseADManager.HttpMethodType.MA, 2));
    }
}
