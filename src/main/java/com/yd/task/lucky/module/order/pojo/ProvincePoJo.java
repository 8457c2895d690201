package com.yd.task.lucky.module.order.pojo;

import java.io.Serializable;
import java.util.List;

/** A province row of the region dialog. */
public class ProvincePoJo implements Serializable {
    public String provinceName;
    public boolean isSelected;
    public List<CityPoJo> cityPoJos;
}
