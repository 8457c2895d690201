package cn.evvitra.tc;

import android.app.Activity;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * The Meishu (tc) network's reward-video adapter. Its SDK is not in the program, so the request fails
 * with 102 and hands on to the next network of the list.
 */
public class EvvitraTcVideoViewUtils extends EvvitraVideoBaseManager {
    final String slotKey;

    public EvvitraTcVideoViewUtils(Activity activity, boolean isMammut, MulAdData.DataBean dataBean, MulAdData.DataBean backupDataBean) {
        this.slotKey = "TC_" + (dataBean == null ? null : dataBean.getSlotid());
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener listener) {
        getRequestFailedToNextAD(slotKey, 102, "Meishu (tc) SDK 未接入");
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onShow() {
        getPlayFailedToNextAD(slotKey);
    }
}
