package com.cynenix.equchong.model;

import java.util.List;

/** A page of the user's bean ledger: the balance, the number of entries and the page's entries (add 1 = credit). */
public class PointNumBean {
    private String beanNum;
    private int resultNum;
    private List<BeanListBean> beanList;

    public String getBeanNum() {
        return beanNum;
    }

    public int getResultNum() {
        return resultNum;
    }

    public List<BeanListBean> getBeanList() {
        return beanList;
    }

    public static class BeanListBean {
        private String describe;
        private String addtime;
        private int add;
        private String beanCount;

        public String getDescribe() {
            return describe;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getAdd() {
            return add;
        }

        public String getBeanCount() {
            return beanCount;
        }

    }

}
