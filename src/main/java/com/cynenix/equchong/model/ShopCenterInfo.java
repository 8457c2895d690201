package com.cynenix.equchong.model;

import java.io.Serializable;

/**
 * The merchant's top information (getMerchantInFoTop): the shop's summary and its qualification
 * record. Passed by Intent under "SHOPINFO".
 */
public class ShopCenterInfo implements Serializable {
    private MerchantInFoTopBean merchantInFoTop;

    public MerchantInFoTopBean getMerchantInFoTop() {
        return merchantInFoTop;
    }

    public static class MerchantInFoTopBean implements Serializable {
        private int id;
        private String userId;
        private String merchantName;
        private String merchantImg;
        private String merchantCity;
        private long availableBeanCount;
        private long frozenBean;
        private String starLevel;
        private int preferFlag;
        private int seckillFlag;
        private int preferentialFlag;
        private MerchantInfoBean merchantInfo;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantImg() {
            return merchantImg;
        }

        public String getMerchantCity() {
            return merchantCity;
        }

        public long getAvailableBeanCount() {
            return availableBeanCount;
        }

        public long getFrozenBean() {
            return frozenBean;
        }

        public String getStarLevel() {
            return starLevel;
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

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }
    }

    /** The merchant's application record: what the sign-up form sent. */
    public static class MerchantInfoBean implements Serializable {
        private String promoterCode;
        private String merchantName;
        private String realName;
        private String idNumber;
        private String phone;
        private String enterpriseName;
        private String merchantRegion;
        private String merchantCity;
        private String merchantPhone;
        private String industry;
        private String businessHours;
        private String contractMailAddress;
        private String managementArea;
        private String idNumberJustImg;
        private String idNumberbackImg;
        private String businessLicenseImg;
        private String storeImg;
        private String otherImg1;
        private String otherImg2;
        private String promoterImg;
        private double longitude;
        private double latitude;

        public String getPromoterCode() {
            return promoterCode;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getPhone() {
            return phone;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getMerchantRegion() {
            return merchantRegion;
        }

        public String getMerchantCity() {
            return merchantCity;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public String getIndustry() {
            return industry;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getContractMailAddress() {
            return contractMailAddress;
        }

        public String getManagementArea() {
            return managementArea;
        }

        public String getIdNumberJustImg() {
            return idNumberJustImg;
        }

        public String getIdNumberbackImg() {
            return idNumberbackImg;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public String getOtherImg1() {
            return otherImg1;
        }

        public String getOtherImg2() {
            return otherImg2;
        }

        public String getPromoterImg() {
            return promoterImg;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
