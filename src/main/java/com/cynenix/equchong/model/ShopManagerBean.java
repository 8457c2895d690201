package com.cynenix.equchong.model;

import java.util.List;

/** One page of the merchant's goods (the goods management list), with what each item allows. */
public class ShopManagerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String commodityDescribe;
        private String picture1;
        private String candy;
        private int sold;
        private int surplus;
        /** 0 in review, 1 approved, 2 refused. */
        private int examineFlag;
        /** 1 taken down (the item shows the taken-down badge). */
        private int type;
        private int allowDel;
        private int allowRack;
        private int allowCarousel;
        private int allowEdit;
        private int allowResubmit;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCommodityDescribe() {
            return commodityDescribe;
        }

        public String getPicture1() {
            return picture1;
        }

        public String getCandy() {
            return candy;
        }

        public int getSold() {
            return sold;
        }

        public int getSurplus() {
            return surplus;
        }

        public int getExamineFlag() {
            return examineFlag;
        }

        public int getType() {
            return type;
        }

        public int getAllowDel() {
            return allowDel;
        }

        public int getAllowRack() {
            return allowRack;
        }

        public int getAllowCarousel() {
            return allowCarousel;
        }

        public int getAllowEdit() {
            return allowEdit;
        }

        public int getAllowResubmit() {
            return allowResubmit;
        }
    }
}
