package com.cynenix.equchong.model;

import java.util.List;

/** The start times a good may have ("yyyy-MM-dd HH:mm"). */
public class AddTimeBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
