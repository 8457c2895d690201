package com.cynenix.equchong.model;

import java.util.List;

/** A page of a store's goods: the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class StoreShopBean {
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** One goods row: prices, stock, and the flash-sale state (type 1, differenceTime in ms until it opens). */
        public static class DataBean {
            private int id;
            private int merchantId;
            private String name;
            private String candy;
            private String unitPrice;
            private String picture1;
            private String commodityDescribe;
            private String merchantCity;
            private String soldSurplus;
            private String nowTime;
            private String endTime;
            private int type;
            private long differenceTime;
            private int surplus;
            private int flag;
            private int sellWellFlag;
            private int preOrderFlag;

            public int getId() {
                return id;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public String getName() {
                return name;
            }

            public String getCandy() {
                return candy;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getPicture1() {
                return picture1;
            }

            public String getCommodityDescribe() {
                return commodityDescribe;
            }

            public String getMerchantCity() {
                return merchantCity;
            }

            public String getSoldSurplus() {
                return soldSurplus;
            }

            public String getNowTime() {
                return nowTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getType() {
                return type;
            }

            public long getDifferenceTime() {
                return differenceTime;
            }

            public void setDifferenceTime(long differenceTime) {
                this.differenceTime = differenceTime;
            }

            public int getSurplus() {
                return surplus;
            }

            public int getFlag() {
                return flag;
            }

            public int getSellWellFlag() {
                return sellWellFlag;
            }

            public int getPreOrderFlag() {
                return preOrderFlag;
            }
        }
    }
}
