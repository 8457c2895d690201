package com.cynenix.equchong.model;

import java.math.BigDecimal;

/**
 * The Mine tab's user summary (data.data of the user-top reply): points, frozen points, activity,
 * contribution, level and stars, fans, and the promoter, shop and city-partner statuses.
 */
public class MyInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BigDecimal beanNum;
        private BigDecimal frozen;
        private BigDecimal basicActivity;
        private BigDecimal additionActivity;
        private BigDecimal contribution;
        private BigDecimal cityPartner;
        private String nicekName;
        private String fsTotalNum;
        private String realStatus;
        private String url;
        private String level;
        private String starLevel;
        private String city;
        private String markCommodityCount;
        private String promoter;
        private String merchantInfo;
        private String gender;
        private String inviteCode;
        private String feedback;

        public BigDecimal getBeanNum() {
            return beanNum;
        }

        public BigDecimal getFrozen() {
            return frozen;
        }

        public BigDecimal getBasicActivity() {
            return basicActivity;
        }

        public BigDecimal getAdditionActivity() {
            return additionActivity;
        }

        public BigDecimal getContribution() {
            return contribution;
        }

        public BigDecimal getCityPartner() {
            return cityPartner;
        }

        public String getNicekName() {
            return nicekName;
        }

        public String getFsTotalNum() {
            return fsTotalNum;
        }

        public String getRealStatus() {
            return realStatus;
        }

        public String getUrl() {
            return url;
        }

        public String getLevel() {
            return level;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public String getCity() {
            return city;
        }

        public String getMarkCommodityCount() {
            return markCommodityCount;
        }

        public String getPromoter() {
            return promoter;
        }

        public String getMerchantInfo() {
            return merchantInfo;
        }

        public String getGender() {
            return gender;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getFeedback() {
            return feedback;
        }
    }
}
