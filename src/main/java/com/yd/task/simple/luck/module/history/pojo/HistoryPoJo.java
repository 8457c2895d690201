package com.yd.task.simple.luck.module.history.pojo;

import com.yd.task.simple.luck.module.home.pojo.PrizePoJo;

import java.io.Serializable;
import java.util.List;

/**
 * The user's gold: coins to one yuan, today's, all-time and current coins, and the prizes won.
 */
public class HistoryPoJo implements Serializable {
    public int rate;
    public int todayReward;
    public int totalReward;
    public int balance;
    public String detailDesc;
    public List<PrizePoJo> prizePoJos;
}
