package com.cynenix.equchong.model;

import java.io.Serializable;
import java.util.List;

/** A page of the merchant's earnings statement (by day): the whole reply, parsed by Gson. */
public class StateMentListBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One day: its date (tradeFlag), the number of entries, the sum, and the entries. */
        public static class ListBean implements Serializable {
            private String tradeFlag;
            private int tradePenNum;
            private int beanNum;
            private List<MerchantBeanDetailsListBean> merchantBeanDetailsList;

            public String getTradeFlag() {
                return tradeFlag;
            }

            public int getTradePenNum() {
                return tradePenNum;
            }

            public int getBeanNum() {
                return beanNum;
            }

            public List<MerchantBeanDetailsListBean> getMerchantBeanDetailsList() {
                return merchantBeanDetailsList;
            }

            /** One entry: what it was, beans in (add 1) or out (add 0), when, and its order. */
            public static class MerchantBeanDetailsListBean implements Serializable {
                private String tradeName;
                private int add;
                private int beanCount;
                private String addtime;
                private String orderNumber;

                public String getTradeName() {
                    return tradeName;
                }

                public int getAdd() {
                    return add;
                }

                public int getBeanCount() {
                    return beanCount;
                }

                public String getAddtime() {
                    return addtime;
                }

                public String getOrderNumber() {
                    return orderNumber;
                }
            }
        }
    }
}
