package evvitra.cn.inter.javabean;

import android.view.View;

import evvitra.cn.inter.draw.EvvitraDrawExpressViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewLoadListener;

/**
 * One draw (full-screen video feed) ad: the adapter's loader gives its view, the host may set a
 * listener for its events.
 */
public class NativeDrawAd {
    private EvvitraDrawViewLoadListener evvitraDrawLoadListener;
    private EvvitraDrawExpressViewListener drawExpressViewListener;
    private View view;

    public void setEvvitraDrawLoadListener(EvvitraDrawViewLoadListener listener) {
        this.evvitraDrawLoadListener = listener;
    }

    public void setDrawExpressViewListener(EvvitraDrawExpressViewListener listener) {
        this.drawExpressViewListener = listener;
    }

    public EvvitraDrawExpressViewListener getDrawExpressViewListener() {
        return drawExpressViewListener;
    }

    public void setView(View view) {
        this.view = view;
    }

    /** The rendered view when the adapter set one, else the loader's view. */
    public View getDrawAdView() {
        if (view != null) {
            return view;
        }
        return evvitraDrawLoadListener == null ? null : evvitraDrawLoadListener.getDrawAdView();
    }
}
