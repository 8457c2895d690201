package evvitra.cn.game.reward.manager;

import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * The interstitial ads that H5 games show: the host may listen to them with setListener; every event
 * is handed on to that listener.
 */
public class EvvitraAdSpotManager implements EvvitraSpotViewListener {
    private static EvvitraAdSpotManager instance;
    private EvvitraSpotViewListener listener;

    public static synchronized EvvitraAdSpotManager init() {
        if (instance == null) {
            instance = new EvvitraAdSpotManager();
        }
        return instance;
    }

    public EvvitraAdSpotManager setListener(EvvitraSpotViewListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSpotRequestSuccess(String adId, int width, int height, int ecpm) {
        if (listener != null) {
            listener.onSpotRequestSuccess(adId, width, height, ecpm);
        }
    }

    @Override
    public void onSpotRequestFailed(String adId, int code, String message) {
        if (listener != null) {
            listener.onSpotRequestFailed(adId, code, message);
        }
    }

    @Override
    public void onSpotShowSuccess(String adId) {
        if (listener != null) {
            listener.onSpotShowSuccess(adId);
        }
    }

    @Override
    public void onSpotShowFailed(String adId, int code, String message) {
        if (listener != null) {
            listener.onSpotShowFailed(adId, code, message);
        }
    }

    @Override
    public void onSpotClicked(String adId) {
        if (listener != null) {
            listener.onSpotClicked(adId);
        }
    }

    @Override
    public void onSpotClosed(String adId) {
        if (listener != null) {
            listener.onSpotClosed(adId);
        }
    }
}
