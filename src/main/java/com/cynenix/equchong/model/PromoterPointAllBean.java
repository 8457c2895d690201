package com.cynenix.equchong.model;

import java.io.Serializable;
import java.util.List;

/** The promoter's points history: the whole reply's data, parsed by Gson. */
public class PromoterPointAllBean implements Serializable {
    private List<RootBean> root;

    public List<RootBean> getRoot() {
        return root;
    }

    /** One entry: what it was, points in (add 1) or out (add 0), when, and its order. */
    public static class RootBean implements Serializable {
        private String name;
        private int add;
        private int beanCount;
        private String addTime;
        private String orderNumber;

        public String getName() {
            return name;
        }

        public int getAdd() {
            return add;
        }

        public int getBeanCount() {
            return beanCount;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}
