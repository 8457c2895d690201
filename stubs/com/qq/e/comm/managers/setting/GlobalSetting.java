// Stand-in for GDT's (Tencent ads) global settings, com.qq.e.comm.managers.setting.GlobalSetting.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static int channel;
    private static boolean mediationTool;

    private GlobalSetting() {
    }

    public static void setChannel(int value) {
        channel = value;
    }

    public static int getChannel() {
        return channel;
    }

    public static void setEnableMediationTool(boolean enable) {
        mediationTool = enable;
    }
}
