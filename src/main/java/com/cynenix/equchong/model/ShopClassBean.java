package com.cynenix.equchong.model;

import java.util.List;

/** The goods categories a shop may use. */
public class ShopClassBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String desc;

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }
    }
}
