package evvitra.cn.game.reward.manager;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * The banner ads that H5 games show: the host may listen to them with setListener; every event
 * is handed on to that listener.
 */
public class EvvitraAdBannerManager implements EvvitraBannerViewListener {
    private static EvvitraAdBannerManager instance;
    private EvvitraBannerViewListener listener;

    public static synchronized EvvitraAdBannerManager init() {
        if (instance == null) {
            instance = new EvvitraAdBannerManager();
        }
        return instance;
    }

    public EvvitraAdBannerManager setListener(EvvitraBannerViewListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBannerRequestSuccess(String adId, int width, int height) {
        if (listener != null) {
            listener.onBannerRequestSuccess(adId, width, height);
        }
    }

    @Override
    public void onBannerRequestFailed(String adId, int code, String message) {
        if (listener != null) {
            listener.onBannerRequestFailed(adId, code, message);
        }
    }

    @Override
    public void onBannerShowSuccess(String adId) {
        if (listener != null) {
            listener.onBannerShowSuccess(adId);
        }
    }

    @Override
    public void onBannerShowFailed(String adId, int code, String message) {
        if (listener != null) {
            listener.onBannerShowFailed(adId, code, message);
        }
    }

    @Override
    public void onBannerClicked(String adId) {
        if (listener != null) {
            listener.onBannerClicked(adId);
        }
    }

    @Override
    public void onBannerClose(String adId) {
        if (listener != null) {
            listener.onBannerClose(adId);
        }
    }
}
