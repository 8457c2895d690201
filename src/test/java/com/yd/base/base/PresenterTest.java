package com.yd.base.base;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.cynenix.equchong.AppTestSupport;
import com.yd.base.pojo.AdPoJo;
import com.yd.config.exception.YdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A task screen's presenter asks YdAdManager for its ads; the listener shapes the two now
 * share carry the reward video to its reward and the banner into the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    private final List<String> events = new ArrayList<>();

    public static class TaskScreen extends BaseActivity {
        final TaskPresenter presenter = new TaskPresenter();

        @Override
        protected int getRootLayoutId() {
            return 0;
        }

        @Override
        protected void init() {
            presenter.attachContext(this);
            presenter.attachView(this);
        }
    }

    static class TaskPresenter extends Presenter<TaskScreen> {
    }

    @Test
    public void rewardVideoAndBannerReachTheTaskScreen() {
        AppTestSupport.server();
        TaskScreen screen = Robolectric.buildActivity(TaskScreen.class).setup().get();
        AdPoJo ad = new AdPoJo();
        ad.videoMedia = "video_gdt";
        screen.presenter.requestVideo(ad, new Presenter.OnAdVideoListener() {
            public void onAdClose() { events.add("close"); }
            public void onAdFailed(YdError error) { events.add("failed"); }
            public void onVideoReward() { events.add("reward"); }
        });
        await(() -> events.contains("close"));
        assertEquals("[reward, close]", events.toString());

        FrameLayout container = new FrameLayout(screen);
        screen.presenter.requestAdToBanner(container, "banner_tt");
        await(() -> container.getChildCount() == 1);
        assertTrue(screen.presenter.isViewAttached());
    }
}
