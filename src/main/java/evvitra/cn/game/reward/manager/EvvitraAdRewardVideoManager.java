package evvitra.cn.game.reward.manager;

import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * The reward video ads that H5 games show: the host may listen to them with setListener; every event
 * is handed on to that listener.
 */
public class EvvitraAdRewardVideoManager implements EvvitraRewardViewListener {
    private static EvvitraAdRewardVideoManager instance;
    private EvvitraRewardViewListener listener;

    public static synchronized EvvitraAdRewardVideoManager init() {
        if (instance == null) {
            instance = new EvvitraAdRewardVideoManager();
        }
        return instance;
    }

    public EvvitraAdRewardVideoManager setListener(EvvitraRewardViewListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onRewardVideoCached(String adId) {
        if (listener != null) {
            listener.onRewardVideoCached(adId);
        }
    }

    @Override
    public void onRewardVideoRequestFailed(String adId, int code, String message) {
        if (listener != null) {
            listener.onRewardVideoRequestFailed(adId, code, message);
        }
    }

    @Override
    public void onRewardVideoPlayFailed(String adId, int code, String message) {
        if (listener != null) {
            listener.onRewardVideoPlayFailed(adId, code, message);
        }
    }

    @Override
    public void onRewardVideoPlayStart(String adId) {
        if (listener != null) {
            listener.onRewardVideoPlayStart(adId);
        }
    }

    @Override
    public void onRewardVideoClicked(String adId) {
        if (listener != null) {
            listener.onRewardVideoClicked(adId);
        }
    }

    @Override
    public void onRewardVideoClosed(String adId) {
        if (listener != null) {
            listener.onRewardVideoClosed(adId);
        }
    }

    @Override
    public void onRewardVideoFinish(String adId) {
        if (listener != null) {
            listener.onRewardVideoFinish(adId);
        }
    }

    @Override
    public void onRewardVideoVerify(String adId) {
        if (listener != null) {
            listener.onRewardVideoVerify(adId);
        }
    }

    /** The game asked for a video and it is loaded (the game's "onLoadVideo"): told as cached. */
    public void onRewardVideoLoadVideo(String adId) {
        onRewardVideoCached(adId);
    }
}
