package com.cynenix.equchong.util.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynenix.equchong.util.RoundedCornersTransform;

/**
 * Image loading through Glide: plain, or at a size with rounded corners. A screen that is already
 * gone loads nothing (Glide refuses it).
 */
public class ImageLoader {
    static boolean gone(Context context) {
        return context == null || (context instanceof Activity && ((Activity) context).isDestroyed());
    }

    /** placeholder 0 means none. */
    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        if (gone(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadRoundedImage(Context context, String url, int width, int height, ImageView view, int radius) {
        if (gone(context)) {
            return;
        }
        RequestOptions options = new RequestOptions().override(width, height)
                .transform(new RoundedCornersTransform(context, radius));
        Glide.with(context).load(url).apply(options).into(view);
    }
}
