package com.yd.activity.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.DealHistoryAdapter;
import com.yd.activity.adapter.DiscountInfoAdapter;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.deal.DealHistoryItemPoJo;
import com.yd.base.pojo.other.DiscountPoJo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The task centre's deal history (交易记录): the user's withdrawals and the vouchers the coins were
 * exchanged for, each list as the server pages it (first page).
 */
public class DealHistoryActivity extends BaseCustomActivity {
    private final DealHistoryAdapter dealHistoryAdapter = new DealHistoryAdapter();
    private final DiscountInfoAdapter discountInfoAdapter = new DiscountInfoAdapter();

    @Override
    protected int getRootLayoutId() {
        return R.layout.hd_activity_deal_history;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return new TopBar(this);
    }

    @Override
    protected void init() {
        RecyclerView dealRecyclerView = findViewById(R.id.hd_deal_rv);
        dealRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dealRecyclerView.setAdapter(dealHistoryAdapter);
        RecyclerView voucherRecyclerView = findViewById(R.id.hd_voucher_rv);
        voucherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        voucherRecyclerView.setAdapter(discountInfoAdapter);
        HDHttpDataStorage.getInstance().requestDealHistory(0, 1, new Reply(this, false));
        HDHttpDataStorage.getInstance().requestUserVoucherDetail(1, new Reply(this, true));
    }

    void showDeals(JSONArray rows) {
        List<DealHistoryItemPoJo> deals = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            DealHistoryItemPoJo poJo = new DealHistoryItemPoJo();
            poJo.num = row.optString("num", "0");
            poJo.reason = row.optString("reason");
            poJo.sts = row.optString("sts");
            poJo.time = row.optString("time");
            deals.add(poJo);
        }
        dealHistoryAdapter.setData(deals);
        findViewById(R.id.hd_deal_empty_tv).setVisibility(deals.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void showVouchers(JSONArray rows) {
        List<DiscountPoJo> vouchers = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            DiscountPoJo poJo = new DiscountPoJo();
            poJo.name = row.optString("name");
            poJo.price = row.optString("price");
            poJo.expireTime = row.optString("expireTime");
            vouchers.add(poJo);
        }
        discountInfoAdapter.addItem(vouchers);
        discountInfoAdapter.notifyDataSetChanged();
        findViewById(R.id.hd_voucher_empty_tv).setVisibility(vouchers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    static final class Reply implements HDHttpDataStorage.OnHttpDataListener {
        private final DealHistoryActivity activity;
        private final boolean vouchers;

        Reply(DealHistoryActivity activity, boolean vouchers) {
            this.activity = activity;
            this.vouchers = vouchers;
        }

        @Override
        public void resort(Object obj) {
            JSONArray rows = obj instanceof JSONArray ? (JSONArray) obj : null;
            if (vouchers) {
                activity.showVouchers(rows);
            } else {
                activity.showDeals(rows);
            }
        }

        @Override
        public void error(Exception e) {
            resort(null);
        }
    }

    static final class TopBar implements ShowTabBarListener {
        private final DealHistoryActivity activity;

        TopBar(DealHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight) {
            BaseTopBarView.backImageView(activity, topBarLeft);
            TextView title = new TextView(activity);
            title.setText("交易记录");
            topBarCenter.addView(title);
        }
    }
}
