package com.cynenix.equchong.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynenix.equchong.util.RoundedCornersTransform;

/** Image loading through Glide: plain, or at a size with rounded corners. */
public class ImageLoader {
    /** placeholder 0 means none. */
    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadRoundedImage(Context context, String url, int width, int height, ImageView view, int radius) {
        RequestOptions options = new RequestOptions().override(width, height)
                .transform(new RoundedCornersTransform(context, radius));
        Glide.with(context).load(url).apply(options).into(view);
    }
}
