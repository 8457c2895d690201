/*
 * Wraps the HyAdX motivate video ad as an EvvitraVideoBaseManager. The constructor stores both
 * data beans and reads appId and slotid from dataBean. It then builds FLAG_AD and initialises the
 * SDK singleton. initEvvitraMulVideoView checks EvvitraMultUtils.isVideoNotReady, resets the three
 * state flags, and creates and loads the ad with a RewardVideoAdListener2 bound to this object and
 * the caller's listener. It then reports request tracking. onShow needs a prior init and no
 * onDestroy in between.
 */
package evvitra.cn.hytt;

import android.app.Activity;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class EvvitraHyVideoViewUtils extends EvvitraVideoBaseManager {
    private HyAdXOpenMotivateVideoAd hyAdXOpenMotivateVideoAd;
    String TAG = EvvitraHyVideoViewUtils.class.getName();
    private Activity activity;
    private String slotid;
    private String appId;
    /**
     * dataBean supplies appid, slotid and the primary tracking. dataBeanMobi supplies only
     * secondary tracking and may be null.
     */
    MulAdData.DataBean dataBean, dataBeanMobi;
    /**
     * These fields are package-visible. Within this class they are only ever reset to false in
     * initEvvitraMulVideoView.
     */
    boolean isReady = false;//是否准备好了
    boolean isStart = false;//播放是否开始
    boolean isVerify = false;//校验是否通过
    String FLAG_AD;

    public EvvitraHyVideoViewUtils(Activity activity, boolean isVideoRequest, MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanMobi) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.activity = activity;
        this.dataBean = dataBean;
        this.dataBeanMobi = dataBeanMobi;
        // If either value is null, appId and slotid stay null and FLAG_AD becomes "H_null".
        if (dataBean != null && activity != null) {
            this.appId = dataBean.getAppid();
            this.slotid = dataBean.getSlotid();
        }
        FLAG_AD = "H_" + slotid;
        if (activity != null) {
            // The SDK is initialised once per instance, before any load, possibly with a null
            // appId.
            HyAdXOpenSdk.getInstance().init(activity.getApplication(), appId);
        }
    }

    /**
     * 加载视频广告
     */
    @Override
    public void initEvvitraMulVideoView(int layoutId, int skipViewId, EvvitraRewardViewListener evvitraRewardViewListener) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When this returns true, nothing is loaded, no tracking is sent and the flags keep their
        // earlier values.
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, FLAG_AD, evvitraRewardViewListener)) {
            return;
        }
        // All three flags are cleared before each new load, so results from an earlier ad do not
        // leak into this one.
        isReady = false;//是否准备好了
        isStart = false;//播放是否开始
        isVerify = false;//校验是否通过
        AppUtil.log(TAG, "initEvvitraMulVideoView" + FLAG_AD);
        // Each call replaces any previously created ad object.
        hyAdXOpenMotivateVideoAd = new HyAdXOpenMotivateVideoAd(activity, slotid, new RewardVideoAdListener2(this, evvitraRewardViewListener));
        hyAdXOpenMotivateVideoAd.load();
        if (dataBean != null) {//监控

            // Request tracking is submitted right after load() is called, not after the load
            // finishes.
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
        }
    }

    @Override
    public boolean isReady() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // This only reports the flag, and this class never sets it to true.
        return isReady;
    }

    /**
     * 广告销毁
     */
    @Override
    public void onDestroy() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (hyAdXOpenMotivateVideoAd != null) {
            // This only drops the reference and makes no SDK call, so a later onShow would fail.
            hyAdXOpenMotivateVideoAd = null;
        }
    }

    /**
     * 展示视频广告
     */
    @Override
    public void onShow() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Must follow initEvvitraMulVideoView and precede onDestroy; otherwise the field is null and
        // this throws.
        hyAdXOpenMotivateVideoAd.show();
    }

    /**
     * Pause and resume have no effect on the ad.
     */
    @Override
    public void onPause() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();

    }

    @Override
    public void onResume() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();

    }
}
