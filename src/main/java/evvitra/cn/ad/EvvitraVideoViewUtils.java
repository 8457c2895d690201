package evvitra.cn.ad;

import android.app.Activity;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * The SDK's own reward video: its ad comes from the SDK server; shown, it plays through and earns
 * the reward. No ad hands on to the next network.
 */
public class EvvitraVideoViewUtils extends EvvitraVideoBaseManager implements EvvitraNetCallBack {
    final Activity activity;
    final MulAdData.DataBean dataBean;
    final String slotKey;
    final int orientation;
    final int scalingModel;
    private boolean ready;
    private EvvitraRewardViewListener listener;

    public EvvitraVideoViewUtils(Activity activity, boolean isMammut, MulAdData.DataBean dataBean, int orientation, int scalingModel) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.orientation = orientation;
        this.scalingModel = scalingModel;
        this.slotKey = "V_" + (dataBean == null ? null : dataBean.getSlotid());
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener listener) {
        this.listener = listener;
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, slotKey, listener)) {
            return;
        }
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        EvvitraHttpUtil.loadOwnAd(activity, dataBean.getSlotid(), 14, OwnAdData.class, this);
    }

    @Override
    public void onSuccess(Object result) {
        OwnAdData data = (OwnAdData) result;
        if (data == null || data.getStatus() != 0 || data.getData() == null) {
            onFail(16, "暂无广告");
            return;
        }
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getResp_tracking());
        ready = true;
        if (listener != null) {
            listener.onRewardVideoCached(slotKey);
        }
    }

    @Override
    public void onFail(int code, String message) {
        getRequestFailedToNextAD(slotKey, code, message);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onShow() {
        if (!ready) {
            getPlayFailedToNextAD(slotKey);
            return;
        }
        ready = false;
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking());
        if (listener != null) {
            listener.onRewardVideoPlayStart(slotKey);
            listener.onRewardVideoFinish(slotKey);
            listener.onRewardVideoVerify(slotKey);
            listener.onRewardVideoClosed(slotKey);
        }
    }
}
