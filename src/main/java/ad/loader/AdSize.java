package ad.loader;

import android.content.res.Resources;

/**
 * An ad's size. of turns a size in dp into pixels; match keeps an interstitial size in dp. Both
 * answer ILLEGAL_SIZE for a size they can't serve.
 */
public class AdSize {
    public static final AdSize ILLEGAL_SIZE = new AdSize(-1, -1);

    private final float width;
    private final float height;

    private AdSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize of(float widthDp, float heightDp) {
        if (widthDp <= 0 || heightDp <= 0) {
            return ILLEGAL_SIZE;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        return new AdSize(Math.round(widthDp * density), Math.round(heightDp * density));
    }

    /** Interstitials are served from 1:2 to 2:1 (width:height). */
    public static AdSize match(float widthDp, float heightDp) {
        if (widthDp <= 0 || heightDp <= 0 || widthDp > heightDp * 2 || heightDp > widthDp * 2) {
            return ILLEGAL_SIZE;
        }
        return new AdSize(Math.round(widthDp), Math.round(heightDp));
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
