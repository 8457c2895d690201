package com.cynenix.equchong.model;

import java.util.List;

/** A page of logistics messages (read by the message list): the whole reply, parsed by Gson. */
public class MessageListBean {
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

        /** One message: its store, goods, text, time and the express (company code, number). */
        public static class ListBean {
            private int id;
            private int merchantId;
            private String merchantName;
            private String merchantImg;
            private String commodityImg;
            private String title;
            private String content;
            private String createTime;
            private String companyCode;
            private String num;

            public int getId() {
                return id;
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

            public String getCommodityImg() {
                return commodityImg;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
