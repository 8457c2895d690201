// Stand-in for the HyAdX (hytt) ad SDK, which can't be had: HyAdXOpenListener with only the members the evvitra adapters call.
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenListener {
    void a(int i, String s);
    void a(int code, String message, View view);
    void b(int code, String message);
    void c(int code, String message);
    void d(int i, String s);
    void e(int i, String s);
    void f(int i, String s);
    void g(int i, String s);
    void h(int i, String s);
}
