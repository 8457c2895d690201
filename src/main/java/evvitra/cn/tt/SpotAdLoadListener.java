package evvitra.cn.tt;

import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * Load of a Pangle express interstitial, shown once rendered.
 */
class SpotAdLoadListener extends ExpressLoadListener {
    SpotAdLoadListener(EvvitraTtViewUtils utils, EvvitraSpotViewListener listener) {
        super(utils, null, listener);
    }
}
