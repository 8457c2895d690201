package com.xr.xrsdk.entity;

public class NewsCategoryInfo {
    private String category;

    public String getCategory() {
        return category;
    }
}
