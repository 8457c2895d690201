package com.yd.task.lucky.module.order.adapter;

import android.widget.TextView;

import com.yd.task.lucky.module.order.pojo.ProvincePoJo;

/** The provinces of the address dialog. */
public class ProvinceAdapter extends RegionAdapter<ProvincePoJo> {
    @Override
    String name(ProvincePoJo item) {
        return item.provinceName;
    }

    @Override
    boolean isSelected(ProvincePoJo item) {
        return item.isSelected;
    }

    /** A tapped row: its text and position. */
    public interface OnItemClickListener {
        void onItem(TextView textView, int position);
    }
}
