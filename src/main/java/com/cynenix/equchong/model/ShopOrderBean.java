package com.cynenix.equchong.model;

import java.util.List;

/**
 * A page of the shop's orders. orderType: 0 not redeemed, 1 redeemed, 2 expired, 3 to ship,
 * 4 shipped, 5 done; commodityKind 2 is a good that needs no logistics.
 */
public class ShopOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String orderId;
        private String commodityName;
        private String commodityCandy;
        private String commodityPrice;
        private String commodityPicture;
        private String commodityInformation;
        private int commodityType;
        private int commodityKind;
        private int orderType;
        private String userName;
        private String userPhone;
        private String userRegion;
        private String userAddr;
        private String expressCom;
        private String expressSymbol;
        private String expressNum;
        /** 1 once the shipment is older than 24 hours (its logistics can't change). */
        private int sendFlag;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityCandy() {
            return commodityCandy;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public String getCommodityPicture() {
            return commodityPicture;
        }

        public String getCommodityInformation() {
            return commodityInformation;
        }

        public int getCommodityType() {
            return commodityType;
        }

        public int getCommodityKind() {
            return commodityKind;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserRegion() {
            return userRegion;
        }

        public String getUserAddr() {
            return userAddr;
        }

        public String getExpressCom() {
            return expressCom;
        }

        public String getExpressSymbol() {
            return expressSymbol;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public int getSendFlag() {
            return sendFlag;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
