package com.cynenix.equchong.model;

import java.util.List;

/** A page of the user's flow-point entries (mode 1 = credit). */
public class PointsDetailsBean {
    private int totalCount;
    private List<DetailsBean> details;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {
        private String operationTime;
        private String describe;
        private int mode;
        private String points;

        public String getOperationTime() {
            return operationTime;
        }

        public String getDescribe() {
            return describe;
        }

        public int getMode() {
            return mode;
        }

        public String getPoints() {
            return points;
        }

    }

}
