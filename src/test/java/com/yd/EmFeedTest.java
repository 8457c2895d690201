package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cynenix.equchong.AppTestSupport;
import com.yd.em.EmConfig;
import com.yd.em.h5.OnRewardListener;
import com.yd.em.pojo.CatManagerPojo;
import com.yd.em.pojo.FeedPojo;
import com.yd.em.pojo.TaskPojo;
import com.yd.em.rest.EmApiHelper;
import com.yd.em.rest.OnRequestCatListener;
import com.yd.em.rest.OnRequestNewsListener;
import com.yd.em.rest.OnRequestTaskListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.YdPaths;

/** The em news feed from EmConfig.init: categories, pages, the reading task and its reward. */
@RunWith(RobolectricTestRunner.class)
public class EmFeedTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void readingTheFeedEarnsTheTaskReward() {
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        EmConfig.init(app);
        EmConfig.setUserId("eq_101reader");
        EmApiHelper api = EmApiHelper.getInstance();
        api.getCat("place1", new OnRequestCatListener() {
            public void success(CatManagerPojo pojo) { got.add(pojo.catList.get(1).catName); }
            public void failed() { got.add("failed"); }
        });
        await(() -> got.size() == 1);
        api.getADList("place1", "1", 2, "", 0, new OnRequestNewsListener() {
            public void success(FeedPojo pojo) { got.add(pojo.feeds.size() + " " + pojo.feeds.get(0).title); }
            public void failed() { got.add("failed"); }
        });
        await(() -> got.size() == 2);
        assertEquals("[汽车, 2 新闻 11]", got.toString());

        api.getTask("eq_101reader", "eq-test", "place1", "n11", new OnRequestTaskListener() {
            public void success(TaskPojo task) { got.add(task); }
            public void failed() { got.add("failed"); }
        });
        await(() -> got.size() == 3);
        api.reportReward("eq-test", "eq_101reader", (TaskPojo) got.get(2), new OnRewardListener() {
            public void success(String reply) { got.add("rewarded"); }
            public void failed() { got.add("failed"); }
        });
        await(() -> got.size() == 4);
        assertEquals("rewarded", got.get(3));
        assertEquals(Integer.valueOf(10), YdPaths.FEED_COINS.get("eq_101reader"));
    }

    /** An empty page is the feed's failure, not an empty list. */
    @Test
    public void emptyPageFails() {
        AppTestSupport.server();
        EmConfig.init(RuntimeEnvironment.getApplication());
        EmApiHelper.getInstance().getADList("place1", "2", 5, "", 0, new OnRequestNewsListener() {
            public void success(FeedPojo pojo) { got.add("success"); }
            public void failed() { got.add("failed"); }
        });
        await(() -> got.size() == 1);
        assertEquals("failed", got.get(0));
    }
}
