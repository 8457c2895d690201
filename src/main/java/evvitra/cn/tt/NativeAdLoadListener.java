package evvitra.cn.tt;

import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;

/**
 * Load of a Pangle express native ad, whose view goes to the host.
 */
class NativeAdLoadListener extends ExpressLoadListener {
    final NativeAdStatusChangeListener changeListener;

    NativeAdLoadListener(EvvitraTtViewUtils utils, EvvitraNativeViewListener listener, NativeAdStatusChangeListener changeListener) {
        super(utils, null, listener);
        this.changeListener = changeListener;
    }
}
