package com.cynenix.equchong.model;

import java.io.Serializable;
import java.util.List;

/** A page of the user's frozen beans: the frozen total and the page's bills (flag 0 = frozen, 1 = released). */
public class FreezePointNumBean {
    private String frozen;
    private int resultNum;
    private List<ListBean> list;

    public String getFrozen() {
        return frozen;
    }

    public int getResultNum() {
        return resultNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String description;
        private String commodityName;
        private String frozenTime;
        private String num;
        private int flag;
        private String beanCount;

        public String getDescription() {
            return description;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getFrozenTime() {
            return frozenTime;
        }

        public String getNum() {
            return num;
        }

        public int getFlag() {
            return flag;
        }

        public String getBeanCount() {
            return beanCount;
        }

    }

}
