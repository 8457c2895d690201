// Stand-in for Tencent GDT ad SDK, not served: the ad's material kinds.
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;
    public static final int NATIVE_3IMAGE = 3;
}
