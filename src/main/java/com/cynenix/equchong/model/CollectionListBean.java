package com.cynenix.equchong.model;

import java.util.List;

/** A page of the user's favourite goods: the whole reply, parsed by Gson. */
public class CollectionListBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One favourite: the goods (id), the favourite (collectId), and underType 1 when the goods is taken down. */
        public static class ListBean {
            private int id;
            private long collectId;
            private String name;
            private String picture1;
            private String candy;
            private String unitPrice;
            private String commodityDescribe;
            private int underType;

            public int getId() {
                return id;
            }

            public long getCollectId() {
                return collectId;
            }

            public String getName() {
                return name;
            }

            public String getPicture1() {
                return picture1;
            }

            public String getCandy() {
                return candy;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getCommodityDescribe() {
                return commodityDescribe;
            }

            public int getUnderType() {
                return underType;
            }
        }
    }
}
