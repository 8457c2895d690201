package com.cynenix.equchong.model;

import java.io.Serializable;
import java.math.BigDecimal;

/** The merchant summary of the Mine tab's shop mode; passed on to the shop centre screens. */
public class ShopCenterInfo implements Serializable {
    private MerchantInFoTopBean merchantInFoTop;

    public MerchantInFoTopBean getMerchantInFoTop() {
        return merchantInFoTop;
    }

    public static class MerchantInFoTopBean implements Serializable {
        private String merchantName;
        private String merchantImg;
        private String merchantCity;
        private String merchantInfo;
        private String starLevel;
        private BigDecimal availableBeanCount;
        private BigDecimal frozenBean;
        private int preferFlag;
        private int seckillFlag;
        private int preferentialFlag;
        private int userId;
        private int id;

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantImg() {
            return merchantImg;
        }

        public String getMerchantCity() {
            return merchantCity;
        }

        public String getMerchantInfo() {
            return merchantInfo;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public BigDecimal getAvailableBeanCount() {
            return availableBeanCount;
        }

        public BigDecimal getFrozenBean() {
            return frozenBean;
        }

        public int getPreferFlag() {
            return preferFlag;
        }

        public int getSeckillFlag() {
            return seckillFlag;
        }

        public int getPreferentialFlag() {
            return preferentialFlag;
        }

        public int getUserId() {
            return userId;
        }

        public int getId() {
            return id;
        }
    }
}
