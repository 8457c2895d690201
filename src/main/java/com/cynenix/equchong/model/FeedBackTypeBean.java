package com.cynenix.equchong.model;

import java.util.List;

/** The kinds of feedback the user may choose from. */
public class FeedBackTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
