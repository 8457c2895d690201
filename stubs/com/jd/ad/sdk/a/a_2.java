// Stand-in for the JD ad SDK (obfuscated names), which can't be had: the listener of every ad kind.
// c() loaded, a(View) rendered, b() exposed, onAdClicked(), a() closed; b(String) load failed,
// a(String) render failed.
package com.jd.ad.sdk.a;

import android.view.View;

public interface a_2 {
    void a(View view);

    void a(String msg);

    void a();

    void b(String msg);

    void b();

    void c();

    void onAdClicked();
}
