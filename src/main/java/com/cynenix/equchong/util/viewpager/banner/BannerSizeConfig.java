package com.cynenix.equchong.util.viewpager.banner;

/** A banner page's width and height, and the margin at each side, in pixels. */
public class BannerSizeConfig {
    public final int width;
    public final int height;
    public final int margin;

    public BannerSizeConfig(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
    }
}
