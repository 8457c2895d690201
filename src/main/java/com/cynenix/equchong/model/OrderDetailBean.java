package com.cynenix.equchong.model;

/** One order's detail: the whole reply, parsed by Gson. */
public class OrderDetailBean {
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

    /** The order: number, goods, count, beans, state, redeem code, address and express. */
    public static class DataBean {
        private int orderId;
        private String orderNumber;
        private int merchantsId;
        private String merchantName;
        private String commodityName;
        private String commodityPicture;
        private int buyCount;
        private int beanCount;
        private int orderType;
        private String redeemCode;
        private String address;
        private String createTime;
        private String expressSymbol;
        private String expressNum;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getMerchantsId() {
            return merchantsId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityPicture() {
            return commodityPicture;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public int getBeanCount() {
            return beanCount;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getRedeemCode() {
            return redeemCode;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpressSymbol() {
            return expressSymbol;
        }

        public String getExpressNum() {
            return expressNum;
        }
    }
}
