package com.cynenix.equchong.model;

import java.util.List;

/** A page of the user's contribution entries with the current contribution. */
public class ContributionDetails {
    private String currentContribution;
    private int resultNum;
    private List<DetailListBean> detailList;

    public String getCurrentContribution() {
        return currentContribution;
    }

    public int getResultNum() {
        return resultNum;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public static class DetailListBean {
        private String addTime;
        private String describe;
        private String contribution;

        public String getAddTime() {
            return addTime;
        }

        public String getDescribe() {
            return describe;
        }

        public String getContribution() {
            return contribution;
        }

    }

}
