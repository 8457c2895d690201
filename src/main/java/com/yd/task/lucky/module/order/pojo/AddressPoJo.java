package com.yd.task.lucky.module.order.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The region data (result: the provinces) and the same regions as the list dialog shows them
 * (provincePoJos, each level flagged when it was chosen before).
 */
public class AddressPoJo implements Serializable {
    public LocationPoJo[] result;
    public List<ProvincePoJo> provincePoJos;

    public LocationPoJo[] getResult() {
        return result;
    }
}
