package com.yd.base.pojo.deal;

import java.io.Serializable;

/**
 * One withdraw option: the amount (num, in yuan), its price in coins, and for type 1 (sign in on
 * days of checkInDays) or type 2 (watch a video) the condition that unlocks it.
 */
public class DealDrawMoneyInfoPoJo implements Serializable {
    public String id;
    public String num;
    public int goldNum;
    public String tag;
    public int type;
    public int checkInDays;
    public int days;
    public String rule;
    public String conditionRule;
    public String buttonValue;
    public boolean isSelected;
    public boolean isAgreement;
}
