package com.yd.task.lucky.module.mall.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.R;
import com.yd.task.lucky.helper.LuckyHttpDataStorage;
import com.yd.task.lucky.module.mall.adapter.MallDetailListAdapter;
import com.yd.task.lucky.module.mall.adapter.MallRecordsListAdapter;
import com.yd.task.lucky.helper.ListResponseCall;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;

import java.util.List;
import com.yd.task.lucky.pojo.exchange.mall.MallResultPoJo;

/**
 * The user's exchange records (KIND = RECORDS) or points details (DETAILED), first page.
 */
public class MallListActivity extends BaseActivity {
    public static final String KIND = "kind";
    public static final int RECORDS = 1;
    public static final int DETAILED = 2;

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_mall_list;
    }

    @Override
    protected void init() {
        RecyclerView list = findViewById(R.id.mall_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        TextView title = findViewById(R.id.mall_list_title_tv);
        if (getIntent().getIntExtra(KIND, RECORDS) == RECORDS) {
            title.setText("兑换记录");
            MallRecordsListAdapter adapter = new MallRecordsListAdapter();
            list.setAdapter(adapter);
            LuckyHttpDataStorage.getInstance().requestRecords(1, new RecordsCallback(this, adapter));
        } else {
            title.setText("积分明细");
            MallDetailListAdapter adapter = new MallDetailListAdapter();
            list.setAdapter(adapter);
            LuckyHttpDataStorage.getInstance().requestDetailed(1, new DetailedCallback(this, adapter));
        }
    }

    static final class RecordsCallback extends ListResponseCall<MallPoJo, MallResultPoJo> {
        private final MallRecordsListAdapter adapter;

        RecordsCallback(MallListActivity activity, MallRecordsListAdapter adapter) {
            super(activity);
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(MallResultPoJo result, List<MallPoJo> data, String msg) {
            adapter.addAllData(data);
        }
    }

    static final class DetailedCallback extends ListResponseCall<MallPoJo, MallResultPoJo> {
        private final MallDetailListAdapter adapter;

        DetailedCallback(MallListActivity activity, MallDetailListAdapter adapter) {
            super(activity);
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(MallResultPoJo result, List<MallPoJo> data, String msg) {
            adapter.addAllData(data);
        }
    }
}
