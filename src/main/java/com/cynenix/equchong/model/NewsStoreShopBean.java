package com.cynenix.equchong.model;

import java.util.List;

/** A store's seckill and preferred goods (the store page's two lists): the whole reply, parsed by Gson. */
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
            private List<SeckillListBean> seckillList;
            private List<PreferListBean> preferList;

            public List<SeckillListBean> getSeckillList() {
                return seckillList;
            }

            public List<PreferListBean> getPreferList() {
                return preferList;
            }

            /** A seckill row: a goods row of the store. */
            public static class SeckillListBean extends StoreShopBean.DataBeanX.DataBean {
            }

            /** A preferred row: a goods row of the store. */
            public static class PreferListBean extends StoreShopBean.DataBeanX.DataBean {
            }
        }
    }
}
