package com.pelridex.sdk.ad.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelridex.sdk.R;
import com.pelridex.sdk.WNRewardVideoAd;
import com.pelridex.sdk.ad.AdUtils;
import com.pelridex.sdk.ad.model.AdData;
import com.pelridex.sdk.ad.model.AdHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The WN reward video screen, opened with a cached ad as the SDK opens it. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoLandscapeTest {
    private final List<String> heard = new ArrayList<>();

    class Listener implements WNRewardVideoAd.InteractionListener {
        @Override public void onAdShow() { heard.add("show"); }
        @Override public void onAdClick() { heard.add("click"); }
        @Override public void onVideoComplete() { heard.add("complete"); }
        @Override public void onRewardVerify(boolean verified) { heard.add("reward " + verified); }
        @Override public void onAdClose() { heard.add("close"); }
    }

    private ActivityController<RewardVideoLandscapeActivity> open(AdData ad) {
        String index = AdUtils.putAdHolder(new AdHolder(ad, new Listener(), null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardVideoLandscapeActivity.class)
                .putExtra("ad_cache_index", index);
        return Robolectric.buildActivity(RewardVideoLandscapeActivity.class, intent).setup();
    }

    private static AdData appAd() {
        AdData ad = new AdData();
        ad.adId = "wn-1";
        ad.type = 5;
        AdData.Item item = new AdData.Item();
        item.videoUrl = "http://127.0.0.1:1/video.mp4";
        item.delay = 5;
        item.duration = 14.2;
        item.rating = 4.7;
        item.commentCount = 128;
        ad.content.items.add(item);
        ad.content.app.name = "京东";
        return ad;
    }

    @Test
    public void rewardVideoPlaysCountsDownRewardsAndCloses() {
        RewardVideoLandscapeActivity activity = open(appAd()).get();
        assertEquals("京东", ((TextView) activity.findViewById(R.id.reward_ad_bottom_bar_app_name)).getText().toString());
        assertEquals("128条评论", ((TextView) activity.findViewById(R.id.reward_ad_bottom_bar_app_comment)).getText().toString());
        assertEquals("立即下载", ((TextView) activity.findViewById(R.id.reward_ad_bottom_bar_action)).getText().toString());

        ShadowVideoView video = shadowOf((UniversalVideoView) activity.findViewById(R.id.reward_ad_video));
        video.getOnPreparedListener().onPrepared(null);
        TextView countdown = activity.findViewById(R.id.reward_ad_countdown);
        assertEquals("15s", countdown.getText().toString());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(Integer.parseInt(countdown.getText().toString().replace("s", "")) <= 11);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reward_ad_jump).getVisibility());

        activity.findViewById(R.id.reward_ad_bottom_bar).performClick();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.GONE, countdown.getVisibility());
        activity.findViewById(R.id.reward_ad_jump).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("[show, click, complete, reward true, close]", heard.toString());
    }

    @Test
    public void unknownAdClosesAtOnceAndAPlayErrorAfterTheEndIsIgnored() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardVideoLandscapeActivity.class)
                .putExtra("ad_cache_index", "none");
        assertTrue(Robolectric.buildActivity(RewardVideoLandscapeActivity.class, intent).setup().get().isFinishing());

        AdData plain = appAd();
        plain.type = 0;
        plain.content.items.get(0).title = "标题";
        plain.content.items.get(0).description = "说明";
        RewardVideoLandscapeActivity activity = open(plain).get();
        assertEquals("(广告)说明", ((TextView) activity.findViewById(R.id.reward_ad_ad_bottom_bar_info_description)).getText().toString());
        ShadowVideoView video = shadowOf((UniversalVideoView) activity.findViewById(R.id.reward_ad_video));
        video.getOnCompletionListener().onCompletion(null);
        video.getOnErrorListener().onError(null, 1, 0);
        assertFalse(activity.isFinishing());

        RewardVideoLandscapeActivity failing = open(appAd()).get();
        shadowOf((UniversalVideoView) failing.findViewById(R.id.reward_ad_video)).getOnErrorListener().onError(null, 1, -1004);
        assertTrue(failing.isFinishing());
    }
}
