package com.cynenix.equchong.model;

/** The goods of an order being confirmed: the whole reply, parsed by Gson; its fields are added as its screens read them. */
public class SubmitOrderBean {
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

        /** The goods: its price in candy (beans), how many one order may take, and whether it is shipped (kind 2). */
        public static class DataBean {
            private int id;
            private int merchantId;
            private String name;
            private int candy;
            private String unitPrice;
            private String picture1;
            private String commodityDescribe;
            private String merchantName;
            private String merchantImg;
            private int maxNum;
            private int commodityKind;

            public int getId() {
                return id;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public String getName() {
                return name;
            }

            public int getCandy() {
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

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantImg() {
                return merchantImg;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public int getCommodityKind() {
                return commodityKind;
            }
        }
    }
}
