package com.yd.task.lucky.newyear.module.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.module.record.adapter.RecordAdapter;
import com.yd.task.lucky.newyear.pojo.profile.order.OrderPoJo;

import java.util.List;

/**
 * One tab of the draw records (its kind under "type"); it loads again when an order screen it
 * opened comes back (217).
 */
public class RecordFragment extends Fragment implements LuckyNewYearHttpDataStorage.OnHttpDataListener<List<OrderPoJo>> {
    private RecordAdapter recordAdapter;

    public static RecordFragment newInstance(int type) {
        RecordFragment fragment = new RecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recordAdapter = new RecordAdapter(this);
        recyclerView.setAdapter(recordAdapter);
        load();
        return recyclerView;
    }

    private void load() {
        LuckyNewYearHttpDataStorage.getInstance().requestResultInfo(getArguments() == null ? 1 : getArguments().getInt("type", 1), 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 217) {
            load();
        }
    }

    @Override
    public void resort(List<OrderPoJo> orderPoJos) {
        if (recordAdapter != null && isAdded()) {
            recordAdapter.clear();
            recordAdapter.addAllData(orderPoJos);
        }
    }

    @Override
    public void error(Exception e) {
    }
}
