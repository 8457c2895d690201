package com.cynenix.equchong.model;

import java.util.List;

/** The reply of the nearby-merchants list: one page of merchants in data.list. */
public class MainShopBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int userId;
            private String merchantName;
            private String merchantRegion;
            private String storeImg;
            private String starLevel;
            private String distance;
            private String merchantDescribe;
            private int preferentialFlag;
            private int preferFlag;
            private int seckillFlag;
            private int fireFlag;

            public int getUserId() {
                return userId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantRegion() {
                return merchantRegion;
            }

            public String getStoreImg() {
                return storeImg;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public String getDistance() {
                return distance;
            }

            public String getMerchantDescribe() {
                return merchantDescribe;
            }

            public int getPreferentialFlag() {
                return preferentialFlag;
            }

            public int getPreferFlag() {
                return preferFlag;
            }

            public int getSeckillFlag() {
                return seckillFlag;
            }

            public int getFireFlag() {
                return fireFlag;
            }
        }
    }
}
