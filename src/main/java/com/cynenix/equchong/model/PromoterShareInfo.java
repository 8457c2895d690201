package com.cynenix.equchong.model;

import java.math.BigDecimal;

/** The promoter card (/api/promoter/getPromoterInfo). */
public class PromoterShareInfo {
    private PromoterBean promoter;

    public PromoterBean getPromoter() {
        return promoter;
    }

    public static class PromoterBean {
        private BigDecimal profit;
        private String promoterLevel;
        private String promoterCode;
        private int merchantSum;
        private BigDecimal availableCount;
        /** Shown as it is (setText), so text. */
        private String preorderCount;

        public BigDecimal getProfit() {
            return profit;
        }

        public String getPromoterLevel() {
            return promoterLevel;
        }

        public String getPromoterCode() {
            return promoterCode;
        }

        public int getMerchantSum() {
            return merchantSum;
        }

        public BigDecimal getAvailableCount() {
            return availableCount;
        }

        public String getPreorderCount() {
            return preorderCount;
        }
    }
}
