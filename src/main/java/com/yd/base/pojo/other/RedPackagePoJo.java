package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * One timed red packet of the task centre home: its pictures (closed, opened) and the id it is opened by.
 */
public class RedPackagePoJo implements Serializable {
    public boolean isOpen;
    public String openId;
    public String icon;
    public String iconOpen;
}
