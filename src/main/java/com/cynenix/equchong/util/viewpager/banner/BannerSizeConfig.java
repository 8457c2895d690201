package com.cynenix.equchong.util.viewpager.banner;

/** A banner's page size and the margin beside it, in pixels. */
public class BannerSizeConfig {
    final int width;
    final int height;
    final int margin;

    public BannerSizeConfig(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
    }
}
