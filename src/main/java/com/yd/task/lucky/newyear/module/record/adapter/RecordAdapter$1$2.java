package com.yd.task.lucky.newyear.module.record.adapter;

import android.view.View;
import android.widget.Toast;

import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;

/**
 * The reply of a record's "去兑换": done, the record reads "已兑换"; refused, the row can be tapped
 * again and the server's message shows.
 */
class RecordAdapter$1$2 implements LuckyNewYearHttpDataStorage.OnHttpDataListener<String> {
    final RecordAdapter$1 click;
    final View view;

    RecordAdapter$1$2(RecordAdapter$1 click, View view) {
        this.click = click;
        this.view = view;
    }

    @Override
    public void resort(String tip) {
        click.orderPoJo.status = -1;
        click.adapter.notifyDataSetChanged();
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error(Exception e) {
        view.setEnabled(true);
        Toast.makeText(view.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
