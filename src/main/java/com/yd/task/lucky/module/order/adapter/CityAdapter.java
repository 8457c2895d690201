package com.yd.task.lucky.module.order.adapter;

import com.yd.task.lucky.module.order.pojo.CityPoJo;

/** The cities of the chosen province. */
public class CityAdapter extends RegionAdapter<CityPoJo> {
    @Override
    String name(CityPoJo item) {
        return item.cityName;
    }

    @Override
    boolean isSelected(CityPoJo item) {
        return item.isSelected;
    }
}
