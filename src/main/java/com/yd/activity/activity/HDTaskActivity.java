package com.yd.activity.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.yd.activity.R;
import com.yd.activity.adapter.task.ActivityTaskAdapter;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.other.HDPoJo;

/**
 * The task centre's home (赚金币), as the broadcast "yd.intent.action.task_main" opens it: its
 * banner, notices, assets and sign-in, timed red packets, icon tasks and task groups, read from the
 * server and shown by ActivityTaskAdapter; a refresh asked by a row reads them again.
 */
public class HDTaskActivity extends BaseCustomActivity {
    private final ActivityTaskAdapter adapter = new ActivityTaskAdapter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.hd_activity_task;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return new TopBar(this);
    }

    @Override
    protected void init() {
        RecyclerView recyclerView = findViewById(R.id.hd_task_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setHomeRefreshListener(new Refresh(this));
        requestHomePageData();
    }

    void requestHomePageData() {
        HDHttpDataStorage.getInstance().requestHomePageData(new Reply(this));
    }

    void showHome(HDPoJo hdPoJo) {
        if (hdPoJo == null) {
            return;
        }
        if (hdPoJo.assetPoJo != null) {
            HDDataStorage.getInstance().putBalance(hdPoJo.assetPoJo.balance);
        }
        adapter.setData(hdPoJo);
        adapter.upBanner(hdPoJo.homeBannerPoJo);
        adapter.setNoticeData(hdPoJo.noticePoJos);
    }

    @Override
    protected void onDestroy() {
        adapter.onDestroy();
        super.onDestroy();
    }

    static final class Reply implements HDHttpDataStorage.OnHttpDataListener {
        private final HDTaskActivity activity;

        Reply(HDTaskActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(Object obj) {
            activity.showHome(obj == null ? null : JSON.parseObject(String.valueOf(obj), HDPoJo.class));
        }

        @Override
        public void error(Exception e) {
        }
    }

    static final class Refresh implements ActivityTaskAdapter.OnHomeRefresh {
        private final HDTaskActivity activity;

        Refresh(HDTaskActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAssetRefresh() {
            activity.requestHomePageData();
        }

        @Override
        public void onTaskRefresh() {
            activity.requestHomePageData();
        }
    }

    static final class TopBar implements ShowTabBarListener {
        private final HDTaskActivity activity;

        TopBar(HDTaskActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight) {
            BaseTopBarView.backImageView(activity, topBarLeft);
            TextView title = new TextView(activity);
            title.setText("赚金币");
            topBarCenter.addView(title);
        }
    }
}
