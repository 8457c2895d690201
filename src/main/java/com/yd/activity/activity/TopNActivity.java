package com.yd.activity.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.TopNAdapter;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.other.TopNRankPoJo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 点石成金 TopN: the ranking as the server pages it. Reaching the end of the list (or a list that
 * its rows do not fill) asks for the next page, until a page comes back empty.
 */
public class TopNActivity extends BaseCustomActivity {
    private final TopNAdapter topNAdapter = new TopNAdapter();
    int page = 1;
    boolean loading;
    boolean ended;

    @Override
    protected int getRootLayoutId() {
        return R.layout.hd_activity_top_n;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return new TopBar(this);
    }

    @Override
    protected void init() {
        RecyclerView recyclerView = findViewById(R.id.hd_top_n_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(topNAdapter);
        recyclerView.addOnScrollListener(new More(this));
        load();
    }

    void load() {
        if (loading || ended) {
            return;
        }
        loading = true;
        HDHttpDataStorage.getInstance().requestTopNPage(page, new Reply(this));
    }

    void show(JSONArray rows) {
        loading = false;
        List<TopNRankPoJo> ranks = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            TopNRankPoJo poJo = new TopNRankPoJo();
            poJo.icon = row.optString("icon");
            poJo.userId = row.optString("userId");
            poJo.reward = row.optString("reward");
            ranks.add(poJo);
        }
        if (page == 1) {
            topNAdapter.setData(ranks);
            findViewById(R.id.hd_top_n_empty_tv).setVisibility(ranks.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            topNAdapter.addRankPoJos(ranks);
        }
        if (ranks.isEmpty()) {
            ended = true;
        } else {
            page++;
        }
    }

    static final class More extends RecyclerView.OnScrollListener {
        private final TopNActivity activity;

        More(TopNActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Also called after each layout (dy 0): a page that does not fill the list asks for the
            // next.
            if (!recyclerView.canScrollVertically(1)) {
                activity.load();
            }
        }
    }

    static final class Reply implements HDHttpDataStorage.OnHttpDataListener {
        private final TopNActivity activity;

        Reply(TopNActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(Object obj) {
            activity.show(obj instanceof JSONArray ? (JSONArray) obj : null);
        }

        @Override
        public void error(Exception e) {
            activity.loading = false;
        }
    }

    static final class TopBar implements ShowTabBarListener {
        private final TopNActivity activity;

        TopBar(TopNActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight) {
            BaseTopBarView.backImageView(activity, topBarLeft);
            TextView title = new TextView(activity);
            title.setText("点石成金");
            topBarCenter.addView(title);
        }
    }
}
