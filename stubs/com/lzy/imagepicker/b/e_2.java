// Stand-in for the lzy ImagePicker library's utilities (not served; obfuscated name e_2): the
// status bar's height, the one member the app calls.
package com.lzy.imagepicker.b;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    public static int b(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
