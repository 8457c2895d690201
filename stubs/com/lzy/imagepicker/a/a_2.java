// Stand-in for the image picker library's image-loader interface (lzy ImagePicker, not served),
// under the obfuscated names the app implements: a shows an image, b shows a preview, S clears
// the memory cache.
package com.lzy.imagepicker.a;

import android.app.Activity;
import android.widget.ImageView;

public interface a_2 {
    void a(Activity activity, String path, ImageView imageView, int width, int height);

    void b(Activity activity, String path, ImageView imageView, int width, int height);

    void S();
}
