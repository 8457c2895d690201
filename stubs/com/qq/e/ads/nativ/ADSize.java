// Stand-in for GDT's (Tencent ads) express ad size, com.qq.e.ads.nativ.ADSize (-1 full width, -2
// automatic height); the placeholder ignores it.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
