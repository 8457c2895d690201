// Stand-in for GDT's (Tencent ads) express ad size, com.qq.e.ads.nativ.ADSize (-1 full width, -2
// automatic height); the placeholder ignores it.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
