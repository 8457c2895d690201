package mobi.oneway.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.campaign.CampaignManager;
import mobi.oneway.export.controller.AdController;
import mobi.oneway.export.controller.FeedAdLoader;
import mobi.oneway.export.controller.SplashAdLoader;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.tracking.InteractiveAdTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** OneWay's ad controllers over the campaigns of a placement. */
@RunWith(RobolectricTestRunner.class)
public class OnewayControllersTest {
    private final List<String> heard = new ArrayList<>();

    class Rewarded implements OWRewardedAdListener, OWInteractiveAdListener, OWSplashAdListener {
        @Override public void onSdkError(OnewaySdkError error, String message) { heard.add(error + " " + message); }
        @Override public void onReward(String rewardId) { heard.add("reward " + rewardId); }
        @Override public void onAdReady() { heard.add("ready"); }
        @Override public void onAdShow(String placementId) { heard.add("show " + placementId); }
        @Override public void onAdClose(String rewardId, OnewayAdCloseType closeType) { heard.add("close " + closeType); }
        @Override public void onAdShow() { heard.add("splash show"); }
        @Override public void onAdFinish() { heard.add("splash finish"); }
        @Override public void onAdError(OnewaySdkError error, String message) { heard.add(error + " " + message); }
    }

    @Test
    public void rewardedAdLoadsShowsOnceAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CampaignManager.configure("ow-reward", AdType.rewarded, AdType.interactive);
        AdController controller = new AdController(AdType.rewarded, "ow-reward");
        controller.init(activity, new Rewarded());
        controller.load();
        assertTrue(controller.canShow());
        controller.show(activity, null);
        assertFalse(controller.canShow());
        assertEquals("[ready, show ow-reward, close COMPLETED]", heard.toString());

        heard.clear();
        AdController interactive = new AdController(AdType.interactive, "ow-reward");
        interactive.init(activity, new InteractiveAdTracker(new Rewarded(), AdType.interactive, "ow-reward", 1));
        interactive.load();
        interactive.show(activity, "r1");
        assertEquals("[ready, show ow-reward, reward r1, close COMPLETED]", heard.toString());
    }

    @Test
    public void unknownPlacementUnservedTypeAndSplashAnswerAsTheyShould() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController unknown = new AdController(AdType.rewarded, "ow-none");
        unknown.init(activity, new Rewarded());
        unknown.load();
        CampaignManager.configure("ow-splash", AdType.splash);
        AdController unserved = new AdController(AdType.interstitial, "ow-splash");
        unserved.init(activity, new Rewarded());
        new FeedAdLoader(activity, "ow-splash").loadFeed(null);

        FrameLayout container = new FrameLayout(activity);
        new SplashAdLoader("ow-splash").showSplash(activity, container, new Rewarded(), 3000);
        assertEquals("广告 ow-splash", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals("[INITIALIZE_FAILED rewarded init failed, LOAD_ERROR rewarded loadAd failed, "
                + "CAMPAIGN_NO_FILL interstitial is empty, splash show, splash finish]", heard.toString());
    }
}
