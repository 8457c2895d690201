package com.cynenix.equchong.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** One page of the promoter's earnings (/api/promoter/profitDetails). */
public class PromoterPointAllBean {
    private List<RootBean> root;

    public List<RootBean> getRoot() {
        return root;
    }

    public static class RootBean implements Serializable {
        private String name;
        private String addTime;
        /** 1: earned, 0: deducted. */
        private int add;
        private BigDecimal beanCount;
        /** The order the entry comes from (the earnings entry's page shows it). */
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
