package com.cynenix.equchong.model;

import java.math.BigDecimal;
import java.util.List;

/** A page of the user's activity-level (liveness) ledger: base and added level, the number of entries and the page's entries. */
public class DetailBeans {
    private BigDecimal basicActivity;
    private BigDecimal addicionActivity;
    private int resultNum;
    private List<ActivityListBean> activityList;

    public BigDecimal getBasicActivity() {
        return basicActivity;
    }

    public BigDecimal getAddicionActivity() {
        return addicionActivity;
    }

    public int getResultNum() {
        return resultNum;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public static class ActivityListBean {
        private String describe;
        private String addtime;
        private int add;
        private String additionActivity;

        public String getDescribe() {
            return describe;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getAdd() {
            return add;
        }

        public String getAdditionActivity() {
            return additionActivity;
        }

    }

}
