package com.cynenix.equchong.model;

import java.util.List;

/** A page of the user's orders (my orders list): the whole reply, parsed by Gson. */
public class MineOrderBean {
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

        /** One order: goods, store, state (orderType 0 to use, 1 used, 2 expired, 3 to ship, 4 shipped, 5 done) and its express. */
        public static class ListBean {
            private int orderId;
            private int merchantsId;
            private String merchantName;
            private String merchantImg;
            private String commodityName;
            private String commodityPicture;
            private String commodityInformation;
            private String commodityCandy;
            private String commodityPrice;
            private int orderType;
            private int commodityKind;
            private String expressSymbol;
            private String expressNum;

            public int getOrderId() {
                return orderId;
            }

            public int getMerchantsId() {
                return merchantsId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantImg() {
                return merchantImg;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getCommodityPicture() {
                return commodityPicture;
            }

            public String getCommodityInformation() {
                return commodityInformation;
            }

            public String getCommodityCandy() {
                return commodityCandy;
            }

            public String getCommodityPrice() {
                return commodityPrice;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getCommodityKind() {
                return commodityKind;
            }

            public String getExpressSymbol() {
                return expressSymbol;
            }

            public String getExpressNum() {
                return expressNum;
            }
        }
    }
}
