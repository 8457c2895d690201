package com.yd.task.lucky.newyear.module.order.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the region data and its cities.
 */
public class LocationPoJo implements Serializable {
    public String name;
    public List<AddressPoJo> citys;

    public List<AddressPoJo> getCitys() {
        return citys;
    }

    public String getPickerViewText() {
        return name;
    }
}
