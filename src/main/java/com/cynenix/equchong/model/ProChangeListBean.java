package com.cynenix.equchong.model;

import java.util.List;

/** A page of the user's exchange (pre-order) records: the whole reply, parsed by Gson. */
public class ProChangeListBean {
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

        /** One exchange: its order (resellOrder), goods, store, count and beans. */
        public static class ListBean {
            private int resellOrder;
            private int merchantId;
            private String merchantName;
            private String merchantImg;
            private String commodityName;
            private String commodityImg;
            private String commodityDescribe;
            private int buyCount;
            private String createTime;
            private int beanCount;

            public int getResellOrder() {
                return resellOrder;
            }

            public int getMerchantId() {
                return merchantId;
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

            public String getCommodityImg() {
                return commodityImg;
            }

            public String getCommodityDescribe() {
                return commodityDescribe;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getBeanCount() {
                return beanCount;
            }
        }
    }
}
