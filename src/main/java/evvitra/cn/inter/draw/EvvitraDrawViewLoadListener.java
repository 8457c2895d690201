package evvitra.cn.inter.draw;

import android.view.View;

/**
 * What an adapter gives a NativeDrawAd: the ad's view and its video controls.
 */
public interface EvvitraDrawViewLoadListener {
    View getDrawAdView();

    void setVideoPlayListener(EvvitraVideoPlayStatusListener videoPlayListener);

    void onReleaseDraw();

    void onPauseDraw();
}
