package evvitra.cn.base.mananger;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.inter.video.EvvitraVideoBaseUtils;

/**
 * Base of every reward-video adapter: the video manager hands it the waterfall, a failure moves
 * on to the next entry or is told to the host once the list is used up.
 */
public abstract class EvvitraVideoBaseManager implements EvvitraVideoBaseUtils {
    private static final String TAG = "EvvitraVideoBaseManager";
    protected EvvitraMultiManager multiManager;
    protected EvvitraRewardViewListener rewardViewListener;

    public void initVideoBaseManager(EvvitraMultiManager manager, int width, int height, EvvitraRewardViewListener listener) {
        this.multiManager = manager;
        this.rewardViewListener = listener;
        initEvvitraMulVideoView(width, height, listener);
    }

    /** The video could not be played (not ready when shown): the next entry is loaded. */
    public void getPlayFailedToNextAD(String adId) {
        AppUtil.log(TAG, "play failed " + adId);
        if (multiManager != null && !multiManager.isLastRequest()) {
            multiManager.getAdData();
        } else if (rewardViewListener != null) {
            rewardViewListener.onRewardVideoPlayFailed(adId, 102, "视频未准备好");
        }
    }

    public void getRequestFailedToNextAD(String adId, int code, String message) {
        AppUtil.log(TAG, "request failed " + adId + " " + code + ":" + message);
        if (multiManager != null && !multiManager.isLastRequest()) {
            multiManager.getAdData();
        } else if (rewardViewListener != null) {
            rewardViewListener.onRewardVideoRequestFailed(adId, code, message);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
