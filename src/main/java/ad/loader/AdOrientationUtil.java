package ad.loader;

/**
 * The orientation of an ad from its requested size: 1 portrait, 2 landscape.
 */
public class AdOrientationUtil {
    public static final int PORTRAIT = 1;
    public static final int LANDSCAPE = 2;

    public static int getOrientation(float width, float height) {
        return width > height ? LANDSCAPE : PORTRAIT;
    }

    /** The interstitial's type (its view's layout kind) follows its orientation. */
    public static int resolveAdType(float width, float height) {
        return getOrientation(width, height);
    }
}
