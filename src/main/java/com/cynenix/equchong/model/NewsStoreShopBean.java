package com.cynenix.equchong.model;

/** A reply of the store page (data.data); the store screen and its lists read its fields. */
public class NewsStoreShopBean {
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

        public static class DataBean {
        }
    }
}
