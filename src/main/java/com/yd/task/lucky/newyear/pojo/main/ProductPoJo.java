package com.yd.task.lucky.newyear.pojo.main;

import com.yd.base.pojo.AdPoJo;

import java.io.Serializable;

/**
 * A prize of the wheel: its id, name, picture and kind (1 points, 2 product debris, 3 gold,
 * 4 product, 5 ad only, 467238 money debris), how many it gives, the debris counts and its ad.
 */
public class ProductPoJo implements Serializable {
    public String id;
    public String name;
    public String url;
    public int type;
    public int count;
    public int theNumber;
    public int getNumber;
    public int totalNumber;
    public String adType;
    public int stage;
    public AdPoJo adPoJo;
}
