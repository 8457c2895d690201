package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * A calendar reminder task (type 17): the event's title and text, its daily time (startDate to
 * endDate, only the time of day counts) and how many days it runs.
 */
public class RemindPoJo implements Serializable {
    public String title;
    public String desc;
    public int needDays;
    public long startDate;
    public long endDate;
}
