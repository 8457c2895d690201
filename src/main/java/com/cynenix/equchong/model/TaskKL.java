package com.cynenix.equchong.model;

import java.math.BigDecimal;
import java.util.List;

/** The task centre's tasks that can be exchanged for beans (/api/kulun/getKuList). */
public class TaskKL {
    private List<KuLunList> kuLunList;

    public List<KuLunList> getKuLunList() {
        return kuLunList;
    }

    public static class KuLunList {
        private String cid;
        private String cName;
        private BigDecimal totalBean;
        private int availableSecond;
        private BigDecimal dayBean;
        private int currentNumber;
        private int maxNum;
        private BigDecimal beanNum;
        private BigDecimal basicActivity;

        public String getCid() {
            return cid;
        }

        public String getcName() {
            return cName;
        }

        public BigDecimal getTotalBean() {
            return totalBean;
        }

        public int getAvailableSecond() {
            return availableSecond;
        }

        public BigDecimal getDayBean() {
            return dayBean;
        }

        public int getCurrentNumber() {
            return currentNumber;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public BigDecimal getBeanNum() {
            return beanNum;
        }

        public BigDecimal getBasicActivity() {
            return basicActivity;
        }
    }
}
