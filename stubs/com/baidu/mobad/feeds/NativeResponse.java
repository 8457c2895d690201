// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: one native ad, which the adapter only keeps.
package com.baidu.mobad.feeds;

public interface NativeResponse {
}
