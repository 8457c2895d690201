package com.yd.task.lucky.pojo.main;

import com.yd.base.pojo.AdPoJo;

import java.io.Serializable;

/**
 * A prize of the wheel: its id, name, picture and kind (1 points, 2 product debris, 3 gold,
 * 4 product, 5 ad only), the debris counts and its ad.
 */
public class ProductPoJo implements Serializable {
    public String id;
    public String name;
    public String url;
    public int type;
    public int theNumber;
    public int getNumber;
    public int totalNumber;
    public AdPoJo adPoJo;
}
