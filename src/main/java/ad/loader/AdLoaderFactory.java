package ad.loader;

import android.app.Activity;

/**
 * Makes the loader that the splash and interstitial ads request through.
 */
public class AdLoaderFactory {
    public static class Holder {
        public static final AdLoaderFactory INSTANCE = new AdLoaderFactory();
    }

    public AdLoader create(Activity activity) {
        return new AdRequester(activity);
    }
}
