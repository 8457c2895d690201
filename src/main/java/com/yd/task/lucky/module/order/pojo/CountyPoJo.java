package com.yd.task.lucky.module.order.pojo;

import java.io.Serializable;

/** A county row of the region dialog. */
public class CountyPoJo implements Serializable {
    public String countyName;
    public boolean isSelected;
}
