package com.cynenix.equchong.model;

/** A placed payment order with its WeChat pay request fields (or its Alipay order string). */
public class PayOrder {
    private String orderNo;
    private String aliOrder;
    private WxOrderBean wxOrder;

    public String getOrderNo() { return orderNo; }
    public String getAliOrder() { return aliOrder; }
    public WxOrderBean getWxOrder() { return wxOrder; }

    public static class WxOrderBean {
        private String appId;
        private String partnerId;
        private String prePayId;
        private String nonceStr;
        private long timestamp;
        private String appSign;

        public String getAppId() { return appId; }
        public String getPartnerId() { return partnerId; }
        public String getPrePayId() { return prePayId; }
        public String getNonceStr() { return nonceStr; }
        public long getTimestamp() { return timestamp; }
        public String getAppSign() { return appSign; }
    }
}
