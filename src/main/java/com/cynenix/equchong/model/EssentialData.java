package com.cynenix.equchong.model;

import java.util.List;

/** Today's charging data: seconds charged, the daily maximum, beans got, and the bonus settings. */
public class EssentialData {
    private int chargeTime;
    private int maxSecond;
    private Integer gotBean;
    private int additionActivity;
    private int effectiveTime;
    private int extraActivityBean;
    private List<Object> calList;

    public int getChargeTime() {
        return chargeTime;
    }

    public int getMaxSecond() {
        return maxSecond;
    }

    public Integer getGotBean() {
        return gotBean == null ? 0 : gotBean;
    }

    public int getAdditionActivity() {
        return additionActivity;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public int getExtraActivityBean() {
        return extraActivityBean;
    }

    public List<Object> getCalList() {
        return calList;
    }
}
