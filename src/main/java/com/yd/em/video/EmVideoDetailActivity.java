package com.yd.em.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.activity.R;
import com.yd.activity.activity.BaseCustomActivity;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.em.pojo.FeedPojo;
import com.yd.em.rest.EmApiHelper;
import com.yd.em.rest.OnRequestNewsListener;

/**
 * The news-video task (type 13): the em feed's videos for the task's location, one row a video.
 */
public class EmVideoDetailActivity extends BaseCustomActivity {
    protected static final String EXTRA_TYPE = "type";
    protected static final String EXTRA_TASK_ID = "taskId";
    protected static final String EXTRA_USER_ID = "userId";
    protected static final String EXTRA_LOCATION_ID = "locationId";
    protected static final String EXTRA_CHANNEL = "channel";

    public static void launch(Context context, int type, String taskId, String userId, String locationId, String channel) {
        Intent intent = new Intent(context, EmVideoDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type == 0 ? 1 : type);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_LOCATION_ID, locationId);
        intent.putExtra(EXTRA_CHANNEL, channel);
        context.startActivity(intent);
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.hd_activity_feed;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return new TopBar(this);
    }

    boolean isVideo() {
        return getIntent().getIntExtra(EXTRA_TYPE, 1) == 1;
    }

    @Override
    protected void init() {
        EmApiHelper.getInstance().getADList(isVideo(), getIntent().getStringExtra(EXTRA_LOCATION_ID), "", 1, "", 1, new FeedReply(this));
    }

    void showFeed(FeedPojo feedPojo) {
        LinearLayout list = findViewById(R.id.hd_feed_list);
        list.removeAllViews();
        for (int i = 0; feedPojo != null && feedPojo.feeds != null && i < feedPojo.feeds.size(); i++) {
            TextView row = new TextView(this);
            row.setPadding(24, 24, 24, 24);
            row.setText(feedPojo.feeds.get(i).title);
            list.addView(row);
        }
        findViewById(R.id.hd_feed_empty_tv).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    static final class FeedReply implements OnRequestNewsListener {
        private final EmVideoDetailActivity activity;

        FeedReply(EmVideoDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void success(FeedPojo feedPojo) {
            activity.showFeed(feedPojo);
        }

        @Override
        public void failed() {
            activity.showFeed(null);
        }
    }

    static final class TopBar implements ShowTabBarListener {
        private final EmVideoDetailActivity activity;

        TopBar(EmVideoDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight) {
            BaseTopBarView.backImageView(activity, topBarLeft);
            TextView title = new TextView(activity);
            title.setText(activity.isVideo() ? "看视频" : "看新闻");
            topBarCenter.addView(title);
        }
    }
}
