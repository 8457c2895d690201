package com.yd.base.util.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the task centre's pictures into their views (Glide); an empty address leaves the view.
 */
public class ImageLoadManager {
    private static ImageLoadManager instance;

    public static synchronized ImageLoadManager getInstance() {
        if (instance == null) {
            instance = new ImageLoadManager();
        }
        return instance;
    }

    public void loadImage(String url, ImageView imageView) {
        if (url == null || url.isEmpty() || imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** A large picture (backgrounds, guides): loaded whole, not cropped. */
    public void loadBigImage(String url, ImageView imageView) {
        if (url == null || url.isEmpty() || imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).fitCenter().into(imageView);
    }

    public void loadCircleImage(String url, ImageView imageView) {
        if (url == null || url.isEmpty() || imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
