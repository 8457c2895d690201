package com.cynenix.equchong.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Images by URL into views. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** url at width x height, its corners rounded by radius pixels. */
    public static void loadRoundImage(Context context, String url, int width, int height, ImageView view, int radius) {
        Glide.with(context).load(url).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(view);
    }
}
