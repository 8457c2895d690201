package com.yd.base.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yd.base.helper.HDBaseDataStorage;

/**
 * The top bar's look: whether the master colour is light, so the bar's text goes dark on it.
 */
public class BaseTopBarView {

    public static boolean isLightColor() {
        int color = Color.parseColor(HDBaseDataStorage.getInstance().getMasterColor());
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance >= 192;
    }

    /**
     * Puts a back arrow into the container; a tap finishes the activity.
     */
    public static ImageView backImageView(final Activity activity, LinearLayout container) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(android.R.drawable.ic_media_previous);
        imageView.setContentDescription("返回");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        if (container != null) {
            container.addView(imageView);
        }
        return imageView;
    }
}
