package com.cynenix.equchong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A Glide transformation that rounds the chosen corners of an image by radius pixels. */
public class RoundedCornersTransform extends BitmapTransformation {
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Square off the corners that stay sharp.
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundedCornersTransform" + radius + leftTop + rightTop + leftBottom + rightBottom)
                .getBytes(StandardCharsets.UTF_8));
    }
}
