package evvitra.cn.tt;

import android.view.ViewGroup;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * Load of a Pangle express banner, shown in the container.
 */
class BannerAdLoadListener extends ExpressLoadListener {
    BannerAdLoadListener(EvvitraTtViewUtils utils, ViewGroup container, EvvitraBannerViewListener listener) {
        super(utils, container, listener);
    }
}
