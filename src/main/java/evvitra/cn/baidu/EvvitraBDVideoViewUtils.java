/*
 * Loads and shows a Baidu reward video for one slot configured by a MulAdData.DataBean.
 * initEvvitraMulVideoView must run first: it builds the RewardVideoAd with a RewardVideoAdListener
 * tied to this instance, submits request tracking and starts loading. isReady and onShow only act
 * once that ad exists. onShow falls through to getPlayFailedToNextAD when the ad is missing or not
 * ready. Pause and resume are forwarded to the same ad object, and destroy drops it.
 */
package evvitra.cn.baidu;

import android.app.Activity;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 百度视频
 */
public class EvvitraBDVideoViewUtils extends EvvitraVideoBaseManager {
    private final String className = EvvitraBDVideoViewUtils.class.getName();
    String placementKey;
    /***
     * 激励视频广告实例
     */
    public RewardVideoAd rewardVideoAd;

    private Activity activity;
    MulAdData.DataBean dataBean;
    private String appId;
    private String slotId;


    public EvvitraBDVideoViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
        if (dataBean != null) {
            appId = dataBean.getAppid();
            slotId = dataBean.getSlotid();
        }
        // With dataBean null, slotId stays null and the key becomes "B_null"; for slot id "123" it
        // is "B_123".
        placementKey = "B_" + slotId;
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener evvitraVideoViewListener) {

        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, placementKey, evvitraVideoViewListener)) {
            return;
        }
        rewardVideoAd = new RewardVideoAd(activity, slotId, new RewardVideoAdListener(this, evvitraVideoViewListener));
        RewardVideoAd.setAppSid(appId);//设置app_id
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        rewardVideoAd.load();

    }

    @Override
    public boolean isReady() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.isReady();
        }
        return false;
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {

        if (rewardVideoAd != null) {
            // Only drops the reference, after which isReady returns false and onShow fails over to
            // the next ad.
            rewardVideoAd = null;
        }
    }

    @Override
    public void onPause() {
        if (rewardVideoAd != null) {
            rewardVideoAd.pause();
        }
    }

    @Override
    public void onResume() {
        if (rewardVideoAd != null) {
            rewardVideoAd.resume();
        }
    }

    @Override
    public void onShow() {
        if (isReady()) {
            rewardVideoAd.show();
        } else {
            getPlayFailedToNextAD(placementKey);

        }
    }
}
