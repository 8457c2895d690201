package com.yd.task.lucky.newyear.module.order.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The region data as the server sends it (code 1000, result: the provinces), a city of it (name,
 * district: its counties), and the same regions as the list dialog shows them (provincePoJos, each
 * level flagged when it was chosen before).
 */
public class AddressPoJo implements Serializable {
    public int code;
    public List<LocationPoJo> result;
    public String name;
    public List<String> district;
    public List<ProvincePoJo> provincePoJos;

    public int getCode() {
        return code;
    }

    public List<LocationPoJo> getResult() {
        return result;
    }

    public String getName() {
        return name;
    }

    public List<String> getDistrict() {
        return district;
    }
}
