/*
 * Supplies the ad request that an ad object holds.
 */
package ad.splash;

import ad.request.AdRequest;

public interface AdDataProvider {
    AdRequest getAdData();
}
