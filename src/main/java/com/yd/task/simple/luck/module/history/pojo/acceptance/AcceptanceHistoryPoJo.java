package com.yd.task.simple.luck.module.history.pojo.acceptance;

import java.io.Serializable;

/**
 * One prize taken in the channel: when, what, and the part of the text drawn in colour.
 */
public class AcceptanceHistoryPoJo implements Serializable {
    public String createTime;
    public String rewardDesc;
    public String colorText;
}
