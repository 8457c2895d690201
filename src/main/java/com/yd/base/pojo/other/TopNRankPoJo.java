package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * One row of the TopN ranking: the user, the medal icon of the top three, and the reward.
 */
public class TopNRankPoJo implements Serializable {
    public String icon;
    public String userId;
    public String reward;
}
