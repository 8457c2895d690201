package com.yd.base.pojo.deal;

import java.io.Serializable;

/**
 * One withdraw of the deal history: the amount, why, its state and when.
 */
public class DealHistoryItemPoJo implements Serializable {
    public String num;
    public String reason;
    public String sts;
    public String time;
}
