package ad.splash;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.loader.AdLoader;
import ad.loader.AdLoaderFactory;
import ad.loader.AdViewHolder2;
import ad.request.AdRequest;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynenix.equchong.AppTestSupport;
import com.jd.ad.sdk.adapter.TTSplash;
import com.jd.ad.sdk.listener.AdStateCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.JdPaths;

/** The JD ad SDK's splash and interstitial, loaded from the server replacement's ad server. */
@RunWith(RobolectricTestRunner.class)
public class JdAdTest {
    private Activity activity;
    private FrameLayout container;
    private final Events events = new Events();

    /** What the SDK tells its caller, in order. */
    static class Events implements AdStateCallback {
        final List<String> list = new ArrayList<>();

        @Override public void onBidSuccess() { list.add("bid"); }
        @Override public void onAdFailed(String placementId) { list.add("failed " + placementId); }
        @Override public void onAdLoaded(String placementId) { list.add("loaded " + placementId); }
        @Override public void onAdShown(View adView) { list.add("shown"); }
        @Override public void onAdClosed() { list.add("closed"); }
        @Override public void onAdClicked() { list.add("clicked"); }
        @Override public void onAdCancelled() { list.add("cancelled"); }
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private AdRequest request(String posId, float width, float height) {
        return new AdRequest(posId, posId + "-pid", width, height, 0, container, false);
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void splashLoadsShowsIsClickedAndEndsAfterItsCountdown() {
        SplashAd2 splash = new SplashAd2();
        splash.loadAd(activity, request("jd-splash", 360, 640), events);
        await(() -> events.list.contains("loaded jd-splash-pid"));

        splash.onBidWin();
        splash.show(container);
        assertTrue(findText(container, "京东好物 开屏") != null);
        await(() -> JdPaths.tracked("show", "jd-splash") == 1);

        View touchView = container.getChildAt(0);
        touchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 60, 0));
        touchView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 42, 61, 0));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> JdPaths.tracked("click", "jd-splash") == 1);
        assertTrue(JdPaths.signatures.get("click:jd-splash").matches("40,60,42,61_[0-9a-f]{32}"));
        Uri landing = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("jd-splash", landing.getQueryParameter("pos"));
        assertTrue(landing.getQueryParameter("ac").startsWith("40,60,42,61_"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdPageTask.SHOW_TIME_MS));
        assertEquals("[loaded jd-splash-pid, bid, shown, clicked, closed]", events.list.toString());
        await(() -> JdPaths.reports.stream().anyMatch(r -> r.get("event").getAsString().equals("exposure")
                && r.get("posId").getAsString().equals("jd-splash") && r.get("scene").getAsString().equals("SPLASH")));
    }

    @Test
    public void interstitialShowsInADialogAndCloses() {
        InterstitialAdImpl ad = new InterstitialAdImpl();
        ad.loadAd(activity, request("jd-inter", 300, 400), events);
        await(() -> events.list.contains("loaded jd-inter-pid"));

        ad.onBidWin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> JdPaths.tracked("show", "jd-inter") == 1);
        findText(dialog.getWindow().getDecorView(), "京东秒杀 插屏").performClick();
        findText(dialog.getWindow().getDecorView(), "关闭").performClick();
        assertTrue(!dialog.isShowing());
        await(() -> JdPaths.tracked("click", "jd-inter") == 1);
        assertEquals("[loaded jd-inter-pid, bid, shown, clicked, closed]", events.list.toString());
    }

    @Test
    public void aDownNetworkAnEmptyReplyAndABadSizeEachEndInAFailure() {
        new SplashAd2().loadAd(activity, request("jd-down", 360, 640), events);
        await(() -> events.list.contains("failed jd-down-pid"));
        new SplashAd2().loadAd(activity, request("jd-unknown", 360, 640), events);
        await(() -> events.list.contains("failed jd-unknown-pid"));
        new InterstitialAdImpl().loadAd(activity, request("jd-splash", 300, 400), events);
        await(() -> events.list.contains("failed jd-splash-pid"));
        new InterstitialAdImpl().loadAd(activity, request("jd-inter", 900, 100), events);
        assertEquals("failed jd-inter-pid", events.list.get(3));
        assertEquals(4, events.list.size());
    }

    @Test
    public void nativePagesLoadWithTheirPositionAndAnEmptyPageIsAnError() {
        final List<String> pages = new ArrayList<>();
        AdLoader.AdPageCallback callback = new AdLoader.AdPageCallback() {
            @Override
            public void onPageLoaded(List<AdViewHolder2> holders, int position) {
                pages.add(holders.size() + " at " + position + ": " + ((ad.splash.AdItemHolder) holders.get(0)).info.getTitle());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                pages.add("error " + errorCode);
            }
        };
        AdLoader loader = AdLoaderFactory.Holder.INSTANCE.create(activity);
        loader.loadAdPage(activity, 2, request("jd-native", 320, 100), callback);
        await(() -> pages.size() == 1);
        loader.loadAdList(activity, request("jd-unknown", 320, 100), callback);
        await(() -> pages.size() == 2);
        assertEquals("[1 at 2: 京东到家 信息流, error -300]", pages.toString());
    }

    @Test
    public void mediatedPangleSplashShowsInTheRequestContainerAfterAWonBid() {
        TTSplash splash = new TTSplash();
        splash.loadAd(activity, request("jd-tt", 360, 640), events);
        await(() -> events.list.contains("loaded jd-tt-pid"));
        splash.onBidWin();
        await(() -> events.list.contains("shown"));
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals("[loaded jd-tt-pid, bid, shown, clicked]", events.list.toString());
    }

    @Test
    public void mediatedPangleSplashDestroyedRightAfterItsLoadIsDropped() {
        TTSplash splash = new TTSplash();
        splash.loadAd(activity, request("jd-tt", 360, 640), events);
        splash.destroy(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed jd-tt-pid]", events.list.toString());
        assertEquals(0, container.getChildCount());
    }
}
