package com.cynenix.equchong.model;

import java.util.List;

/** The power-bank devices a shop may ask for. */
public class AskPortableListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String batteryName;

            public int getId() {
                return id;
            }

            public String getBatteryName() {
                return batteryName;
            }
        }
    }
}
