package com.cynenix.equchong.model;

import java.util.List;

/** The places whose title is their district: province and district ("city") pairs. */
public class SpecialCityBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
