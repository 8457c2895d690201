package ad.splash;

import ad.model.AdRequest;

/**
 * Returns the AdRequest this ad works with.
 */
public interface AdDataProvider {
    AdRequest getAdData();
}
