package com.cynenix.equchong.model;

import java.util.List;

/** One goods' detail: the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class StoreShopDetailBean {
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

        /** The goods, its pictures, stock, and whether this user keeps it among the favourites (collectFlag 1). */
        public static class DataBean {
            private int id;
            private int merchantId;
            private String name;
            private String candy;
            private String unitPrice;
            private String commodityDescribe;
            private String merchantName;
            private List<String> pictures;
            private int surplus;
            private int sold;
            private int type;
            private int preOrderFlag;
            private int collectFlag;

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

            public String getCommodityDescribe() {
                return commodityDescribe;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public List<String> getPictures() {
                return pictures;
            }

            public int getSurplus() {
                return surplus;
            }

            public int getSold() {
                return sold;
            }

            public int getType() {
                return type;
            }

            public int getPreOrderFlag() {
                return preOrderFlag;
            }

            public int getCollectFlag() {
                return collectFlag;
            }

            public void setCollectFlag(int collectFlag) {
                this.collectFlag = collectFlag;
            }
        }
    }
}
