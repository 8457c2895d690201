package evvitra.cn.game.reward.manager;

import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * The splash ads that H5 games show: the host may listen to them with setListener; every event
 * is handed on to that listener.
 */
public class EvvitraAdSplashManager implements EvvitraSplashViewListener {
    private static EvvitraAdSplashManager instance;
    private EvvitraSplashViewListener listener;

    public static synchronized EvvitraAdSplashManager init() {
        if (instance == null) {
            instance = new EvvitraAdSplashManager();
        }
        return instance;
    }

    public EvvitraAdSplashManager setListener(EvvitraSplashViewListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSplashRequestSuccess(String adId, int width, int height) {
        if (listener != null) {
            listener.onSplashRequestSuccess(adId, width, height);
        }
    }

    @Override
    public void onSplashRequestFailed(String adId, int code, String message) {
        if (listener != null) {
            listener.onSplashRequestFailed(adId, code, message);
        }
    }

    @Override
    public void onSplashShowSuccess(String adId) {
        if (listener != null) {
            listener.onSplashShowSuccess(adId);
        }
    }

    @Override
    public void onSplashShowFailed(String adId, int code, String message) {
        if (listener != null) {
            listener.onSplashShowFailed(adId, code, message);
        }
    }

    @Override
    public void onSplashClicked(String adId) {
        if (listener != null) {
            listener.onSplashClicked(adId);
        }
    }

    @Override
    public void onSplashClosed(String adId) {
        if (listener != null) {
            listener.onSplashClosed(adId);
        }
    }
}
