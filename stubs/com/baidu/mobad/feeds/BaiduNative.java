// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: the native loader, which the adapter only destroys.
package com.baidu.mobad.feeds;

public class BaiduNative {
    public void destroy() {
    }
}
