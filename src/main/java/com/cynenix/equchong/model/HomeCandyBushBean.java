package com.cynenix.equchong.model;

import java.util.List;

/** A page of goods (whole reply): flash goods of the home tab, or a page of the goods grid. */
public class HomeCandyBushBean {
    private String code;
    private String message;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private int candy;
            private String unitPrice;
            private String intoType;
            private String picture1;
            private String commodityDescribe;
            private int sellWellFlag;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCandy() {
                return candy;
            }

            public void setCandy(int candy) {
                this.candy = candy;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getIntoType() {
                return intoType == null ? "" : intoType;
            }

            public void setIntoType(String intoType) {
                this.intoType = intoType;
            }

            public String getPicture1() {
                return picture1;
            }

            public void setPicture1(String picture1) {
                this.picture1 = picture1;
            }

            public String getCommodityDescribe() {
                return commodityDescribe;
            }

            public int getSellWellFlag() {
                return sellWellFlag;
            }
        }
    }
}
