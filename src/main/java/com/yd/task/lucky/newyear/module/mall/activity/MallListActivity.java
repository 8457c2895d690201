package com.yd.task.lucky.newyear.module.mall.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.base.BaseActivity;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.module.mall.adapter.MallDetailListAdapter;
import com.yd.task.lucky.newyear.module.mall.adapter.MallRecordsListAdapter;
import com.yd.task.lucky.newyear.module.mall.presenter.BaseCallback;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallResultPoJo;

/**
 * The user's exchange records (KIND = RECORDS) or points details (DETAILED), first page.
 */
public class MallListActivity extends BaseActivity {
    public static final String KIND = "kind";
    public static final int RECORDS = 1;
    public static final int DETAILED = 2;

    @Override
    protected int getRootLayoutId() {
        return R.layout.lucky_new_year_mall_list;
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
            LuckyNewYearHttpDataStorage.getInstance().requestRecords(1, new RecordsCallback(adapter));
        } else {
            title.setText("积分明细");
            MallDetailListAdapter adapter = new MallDetailListAdapter();
            list.setAdapter(adapter);
            LuckyNewYearHttpDataStorage.getInstance().requestDetailed(1, new DetailedCallback(adapter));
        }
    }

    static final class RecordsCallback extends BaseCallback<MallResultPoJo> {
        private final MallRecordsListAdapter adapter;

        RecordsCallback(MallRecordsListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(MallResultPoJo result) {
            adapter.addAllData(result.mallPoJos);
        }
    }

    static final class DetailedCallback extends BaseCallback<MallResultPoJo> {
        private final MallDetailListAdapter adapter;

        DetailedCallback(MallDetailListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(MallResultPoJo result) {
            adapter.addAllData(result.mallPoJos);
        }
    }
}
