package com.yd.task.simple.luck.module.home.pojo;

import java.io.Serializable;

/**
 * A prize ticket: its picture, name and how many.
 */
public class PrizeTicketPoJo implements Serializable {
    public String icon;
    public String name;
    public int number;
}
