package com.yd.task.lucky.newyear.module.order.pojo;

import java.io.Serializable;
import java.util.List;

/** A city row of the region dialog. */
public class CityPoJo implements Serializable {
    public String cityName;
    public boolean isSelected;
    public List<CountyPoJo> countys;
}
