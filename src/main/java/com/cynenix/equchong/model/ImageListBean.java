package com.cynenix.equchong.model;

/** A picture of a good: its path and whether it is the cover. */
public class ImageListBean {
    private String path;
    private boolean cover;

    public String getPath() {
        return path;
    }

    public boolean isCover() {
        return cover;
    }
}
