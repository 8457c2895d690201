/*
 * Pluggable image loading: load puts the image at url into the ImageView.
 */
package com.yd.em;

import android.widget.ImageView;

public interface EmImageLoader {
    void load(ImageView iv, String url);
}
