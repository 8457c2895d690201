package com.yd.base.pojo.deal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The withdraw screen's data: its options, the one chosen, and the video rewards by task id.
 */
public class DealResultPoJo implements Serializable {
    public List<DealDrawMoneyInfoPoJo> drawMoneyInfoPoJos;
    public String drawMoney;
    public String drawMoneyId;
    public DealDrawMoneyInfoPoJo dealDrawMoneyInfoPoJo;
    public Integer videoThePlayed;
    public Map<String, UserReward> userRewards = new HashMap<>();

    public static class UserReward implements Serializable {
        public String draw;
        public String prize;
    }
}
