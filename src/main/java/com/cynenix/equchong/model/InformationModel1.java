package com.cynenix.equchong.model;

import java.util.List;

/** The announcements page: the detail page's address and a page of announcements. */
public class InformationModel1 {
    private String url;
    private List<Information> notice;

    public String getUrl() {
        return url;
    }

    public List<Information> getNotice() {
        return notice;
    }
}
