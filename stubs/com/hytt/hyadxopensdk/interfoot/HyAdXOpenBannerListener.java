// Stand-in for the HyAdX (hytt) ad SDK, which can't be had: HyAdXOpenBannerListener with only the members the evvitra adapters call.
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenBannerListener {
    void a(int code, String message);
    void a(int code, String message, View view);
    void b(int code, String message);
    void c(int code, String message);
    void d(int code, String message);
}
