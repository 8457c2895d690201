package com.cynenix.equchong.model;

import java.util.List;

/** A page of the user's vigour entries (addType 1 = gained, 0 = spent). */
public class DivedendDetailBean {
    private int resultNum;
    private List<ListBean> list;

    public int getResultNum() {
        return resultNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String description;
        private String addTime;
        private int addType;
        private String energyValue;

        public String getDescription() {
            return description;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getAddType() {
            return addType;
        }

        public String getEnergyValue() {
            return energyValue;
        }

    }

}
