package com.cynenix.equchong.model;

import java.math.BigDecimal;

/** One finished task (/api/kulun/getKuHistory). */
public class TaskFinish {
    private String cName;
    private int availableSecond;
    private BigDecimal basicActivity;
    private BigDecimal beanNum;
    private BigDecimal totalBean;
    private String getTimeStr;
    private String overTimeStr;

    public String getCName() {
        return cName;
    }

    public int getAvailableSecond() {
        return availableSecond;
    }

    public BigDecimal getBasicActivity() {
        return basicActivity;
    }

    public BigDecimal getBeanNum() {
        return beanNum;
    }

    public BigDecimal getTotalBean() {
        return totalBean;
    }

    public String getGetTimeStr() {
        return getTimeStr;
    }

    public String getOverTimeStr() {
        return overTimeStr;
    }
}
