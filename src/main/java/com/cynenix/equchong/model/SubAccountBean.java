package com.cynenix.equchong.model;

import java.util.List;

/** One page of the merchant's sub-accounts (/api/sub/account/list). */
public class SubAccountBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
