package com.yd.base.pojo.sign;

import java.io.Serializable;

/**
 * One day's reward of the sign-in cycle.
 */
public class DayRewardPoJo implements Serializable {
    public int reward;
}
