package com.yd.task.simple.luck.module.home.pojo;

import java.io.Serializable;

/**
 * The prize header: title, amount, its unit and how to get it.
 */
public class PrizePoJo implements Serializable {
    public String title;
    public String reward;
    public String unit;
    public String desc;
}
