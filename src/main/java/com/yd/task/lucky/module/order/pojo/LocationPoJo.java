package com.yd.task.lucky.module.order.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A region: its name, its cities (a province's list) or its counties (a city's subset).
 */
public class LocationPoJo implements Serializable {
    public String areaName;
    public List<LocationPoJo> list;
    public LocationPoJo[] subset;

    public String getAreaName() {
        return areaName;
    }

    public List<LocationPoJo> getList() {
        return list;
    }

    public LocationPoJo[] getSubset() {
        return subset;
    }

    public String getPickerViewText() {
        return areaName;
    }
}
