package evvitra.cn.game.showcheck;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import evvitra.cn.game.game.inter.EvvitraGameViewBaseUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * What the game centre's network adapters share: the ids, the sizes, the containers, and the
 * splash's state. A splash that ended while the screen was paused is finished on resume.
 */
public abstract class BaseSdkAd implements EvvitraGameViewBaseUtils {
    public Activity activity;
    public String appId;
    public String slotId;
    public String placementKey;
    public String codeId;
    public String adId;
    public int imageWidth;
    public int imageHeight;
    public ViewGroup container;
    /** The view whose touches are recorded for the click macros (the splash's container). */
    public View touchView;
    public EvvitraSplashViewListener splashListener;
    public boolean resumed = true;
    public boolean splashShown = false;
    public boolean splashClosed = false;
    public boolean adShown = false;

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public void setTouchView(View touchView) {
        this.touchView = touchView;
    }

    /**
     * The splash was shown and closed: it is finished now, or on the next resume when paused. The
     * close stays pending only while paused, so a later resume does not report it again.
     */
    public void notifySplashFinished() {
        splashClosed = !resumed;
        if (resumed) {
            finishSplash();
        }
    }

    /** Takes the splash off the screen. */
    public void finishSplash() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        container = null;
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    @Override
    public void onResume() {
        resumed = true;
        if (splashClosed) {
            notifySplashFinished();
        }
    }
}
