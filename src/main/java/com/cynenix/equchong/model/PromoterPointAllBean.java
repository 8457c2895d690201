package com.cynenix.equchong.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** One page of the promoter's points history (/api/promoter/profitDetails), parsed by Gson. */
public class PromoterPointAllBean implements Serializable {
    private List<RootBean> root;

    public List<RootBean> getRoot() {
        return root;
    }

    /** One entry: what it was, points in (add 1) or out (add 0), when, and its order. */
    public static class RootBean implements Serializable {
        private String name;
        private String addTime;
        private int add;
        private BigDecimal beanCount;
        private String orderNumber;

        public String getName() {
            return name;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getAdd() {
            return add;
        }

        public BigDecimal getBeanCount() {
            return beanCount;
        }

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}
