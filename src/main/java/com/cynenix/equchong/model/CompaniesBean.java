package com.cynenix.equchong.model;

import java.util.List;

/** The express companies a shop may ship with (name and kuaidi100 symbol). */
public class CompaniesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String symbol;

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}
