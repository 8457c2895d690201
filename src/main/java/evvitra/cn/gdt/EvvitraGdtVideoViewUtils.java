/*
 * Wraps a GDT rewarded video for one slot whose app and slot ids come from primaryData, and the
 * constructor initialises the SDK manager. initEvvitraMulVideoView must run before onShow. It runs
 * the EvvitraMultUtils readiness check, creates the ad with a RewardVideoAdListener2 bound to this
 * instance, submits request tracking and calls loadAD. onShow plays the ad only while isReady
 * holds. Otherwise it passes slotKey to getPlayFailedToNextAD, which also covers the state after
 * onDestroy cleared the ad.
 */
package evvitra.cn.gdt;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTADManager;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Rewarded video through the GDT SDK. The SDK object is rebuilt on each initEvvitraMulVideoView call
 * and is then read by isReady and onShow.
 */
public class EvvitraGdtVideoViewUtils extends EvvitraVideoBaseManager {
    private final String logTag = EvvitraGdtVideoViewUtils.class.getName();

    private Activity activity;

    private String appId;
    private String slotId;
    public RewardVideoAD rewardVideoAD;
    /**
     * With no primaryData, slotId stays null and the concatenation gives G_null.
     */
    String slotKey;
    MulAdData.DataBean primaryData;
    MulAdData.DataBean secondaryData;

    public EvvitraGdtVideoViewUtils(Activity activity, boolean isAdRequest, MulAdData.DataBean dataBean, MulAdData.DataBean dataBean2) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.primaryData = dataBean;
        this.secondaryData = dataBean2;
        if (primaryData != null) {
            this.appId = primaryData.getAppid();
            this.slotId = primaryData.getSlotid();
            // The SDK manager is initialised only when primaryData is present.
            GDTADManager.getInstance().initWith(this.activity, appId);
        }
        slotKey = "G_" + slotId;
    }

    @Override
    public void initEvvitraMulVideoView(final int userId, final int rewardNum, final EvvitraRewardViewListener rewardViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The key checked here is slotKey. For example, slotId "123" gives "G_123".
        if (EvvitraMultUtils.isVideoNotReady(primaryData, activity, slotKey, rewardViewListener)) return;
        rewardVideoAD = new RewardVideoAD(activity, slotId, new RewardVideoAdListener2(this, rewardViewListener));
        if (primaryData != null) {
            // Tracking from both beans is sent before loading; a missing secondaryData contributes
            // null.
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        rewardVideoAD.loadAD();
    }

    @Override
    public boolean isReady() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // loaded, not shown yet and more than a second before it expires
        if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {
            // One second of margin: with an expiry of 50000, a clock reading of 48999 counts as
            // ready but 49000 does not.
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (rewardVideoAD != null) {
            // Once cleared, isReady returns false and onShow falls through to the next-ad path.
            rewardVideoAD = null;
        }
    }

    @Override
    public void onShow() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (isReady()) {
            rewardVideoAD.showAD();
        } else {
            // Reached when the ad was never loaded, was already shown, is within a second of
            // expiry, or was destroyed.
            getPlayFailedToNextAD(slotKey);

        }
    }

    @Override
    public void onPause() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onResume() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

}
