package com.cynenix.equchong.model;

import java.math.BigDecimal;

/** One task the user exchanged and that is still paying out (/api/kulun/getUserKuList). */
public class TaskKLUnderway {
    private String cName;
    private BigDecimal totalBean;
    private BigDecimal basicActivity;
    private BigDecimal dayBean;
    private int availableSecond;
    private BigDecimal gettedBean;
    private String getTime;

    public String getCName() {
        return cName;
    }

    public BigDecimal getTotalBean() {
        return totalBean;
    }

    public BigDecimal getBasicActivity() {
        return basicActivity;
    }

    public BigDecimal getDayBean() {
        return dayBean;
    }

    public int getAvailableSecond() {
        return availableSecond;
    }

    public BigDecimal getGettedBean() {
        return gettedBean;
    }

    public String getGetTime() {
        return getTime;
    }
}
