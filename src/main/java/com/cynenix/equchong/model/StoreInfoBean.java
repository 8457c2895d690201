package com.cynenix.equchong.model;

/** A store's header: the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class StoreInfoBean {
    private String code;
    private String message;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /** The store: name, score, address, distance, phone, hours, promotion flags and its place. */
        public static class DataBean {
            private int userId;
            private String merchantName;
            private String starLevel;
            private String merchantRegion;
            private String distance;
            private String phone;
            private String businessHours;
            private String merchantDescribe;
            private String storeImg;
            private int preferFlag;
            private int seckillFlag;
            private int preferentialFlag;
            private double lon;
            private double lat;

            public int getUserId() {
                return userId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public String getMerchantRegion() {
                return merchantRegion;
            }

            public String getDistance() {
                return distance;
            }

            public String getPhone() {
                return phone;
            }

            public String getBusinessHours() {
                return businessHours;
            }

            public String getMerchantDescribe() {
                return merchantDescribe;
            }

            public String getStoreImg() {
                return storeImg;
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

            public double getLon() {
                return lon;
            }

            public double getLat() {
                return lat;
            }
        }
    }
}
