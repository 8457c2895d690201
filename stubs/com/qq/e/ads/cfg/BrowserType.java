// Stand-in for Tencent GDT ad SDK, not served: where a click's page opens.
package com.qq.e.ads.cfg;

public enum BrowserType {
    Default, Inner, Sys
}
