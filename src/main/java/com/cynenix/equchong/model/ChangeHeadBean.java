package com.cynenix.equchong.model;

/** The shop's latest name or head change application (getNameRecentApply / getImgRecentApply). */
public class ChangeHeadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }
    }

    public static class InfoBean {
        private String value;
        private String applyTime;
        /** 0: a change is under review and no other may be asked. */
        private int applyFlag;
        /** 0 under review, 1 passed, 2 refused. */
        private int examineFlag;
        private String examineOpinion;

        public String getValue() {
            return value;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public int getExamineFlag() {
            return examineFlag;
        }

        public String getExamineOpinion() {
            return examineOpinion;
        }
    }
}
