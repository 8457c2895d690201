package com.yd.activity.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.DealHistoryAdapter;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.deal.DealHistoryItemPoJo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The growth record (成长记录): each change of the coin balance and its worth, as the server pages
 * it (first page).
 */
public class MoneyHistoryActivity extends BaseCustomActivity {
    private final DealHistoryAdapter adapter = new DealHistoryAdapter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.hd_activity_money_history;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return new TopBar(this);
    }

    @Override
    protected void init() {
        RecyclerView recyclerView = findViewById(R.id.hd_money_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        HDHttpDataStorage.getInstance().requestUserBalanceDetail(1, new Reply(this));
    }

    void showRows(JSONArray rows) {
        List<DealHistoryItemPoJo> items = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            DealHistoryItemPoJo poJo = new DealHistoryItemPoJo();
            // A row's coins show in the state column, their worth in yuan in the money column.
            int coins = row.optInt("num");
            poJo.num = String.valueOf(coins / (double) HDDataStorage.getInstance().getRate());
            poJo.reason = row.optString("reason");
            poJo.sts = (coins > 0 ? "+" : "") + coins + HDDataStorage.getInstance().getCurrency();
            poJo.time = row.optString("time");
            items.add(poJo);
        }
        adapter.setData(items);
        findViewById(R.id.hd_money_empty_tv).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    static final class Reply implements HDHttpDataStorage.OnHttpDataListener {
        private final MoneyHistoryActivity activity;

        Reply(MoneyHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(Object obj) {
            activity.showRows(obj instanceof JSONArray ? (JSONArray) obj : null);
        }

        @Override
        public void error(Exception e) {
            resort(null);
        }
    }

    static final class TopBar implements ShowTabBarListener {
        private final MoneyHistoryActivity activity;

        TopBar(MoneyHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight) {
            BaseTopBarView.backImageView(activity, topBarLeft);
            TextView title = new TextView(activity);
            title.setText("成长记录");
            topBarCenter.addView(title);
        }
    }
}
