// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: its global settings.
package com.baidu.mobads;

public class AdSettings {
    public static void setSupportHttps(boolean https) {
    }
}
