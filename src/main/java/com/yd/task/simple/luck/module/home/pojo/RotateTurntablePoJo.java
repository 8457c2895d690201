package com.yd.task.simple.luck.module.home.pojo;

import java.io.Serializable;

/**
 * A spin's result: where the wheel stops, what the spin cost and what it won.
 */
public class RotateTurntablePoJo implements Serializable {
    public float angle;
    public float cost;
    public float awardCount;
    public String awardDesc;
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
