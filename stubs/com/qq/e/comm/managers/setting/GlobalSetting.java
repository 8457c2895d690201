// Stand-in for GDT's (Tencent ads) global settings, com.qq.e.comm.managers.setting.GlobalSetting:
// the settings are accepted and have no effect here.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setChannel(int channel) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }
}
