package com.yd.task.lucky.newyear.module.order.adapter;

import com.yd.task.lucky.newyear.module.order.pojo.CountyPoJo;

/** The counties of the chosen city. */
public class CountyAdapter extends RegionAdapter<CountyPoJo> {
    @Override
    String name(CountyPoJo item) {
        return item.countyName;
    }

    @Override
    boolean isSelected(CountyPoJo item) {
        return item.isSelected;
    }
}
