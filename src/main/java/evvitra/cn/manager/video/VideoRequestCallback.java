/*
 * Receives the first-level ad-list response for VideoManager and turns its status into either the
 * start of the waterfall or an error for the manager's listener.
 */
package evvitra.cn.manager.video;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

class VideoRequestCallback implements EvvitraNetCallBack {
    /**
     * Reads and writes the manager's package-private fields directly, so it must stay in the same
     * package.
     */
    final VideoManager manager;
    VideoRequestCallback(VideoManager manager) {
        this.manager = manager;
    }

    public void handleResponse(MulAdData mulAdData) {
        // A null response is reported to the listener as no ad available.
        if (mulAdData != null) {
            int status = mulAdData.getStatus();
            // Status 0 stores the list and starts the first dispatch; statuses 1 and 2 report
            // codes 20 and 21 through onRewardVideoPlayFailed.
            if (status == 0) {
                manager.dataBeans = mulAdData.getData();
                manager.getAdData();
            } else if (status == 1) {
                EvvitraRewardViewListener listener = manager.listener;
                if (listener != null)
                    listener.onRewardVideoPlayFailed(manager.slotId, 20, "没有配置发送列表");
            } else if (status == 2) {
                EvvitraRewardViewListener listener = manager.listener;
                if (listener != null)
                    listener.onRewardVideoPlayFailed(manager.slotId, 21, "参数检查不通过，或广告位不是SDK对接");
            } else {
                // Any other status becomes both the code and the message text, so status 7 is
                // reported as code 7 with message "7".
                int code = mulAdData == null ? 102 : mulAdData.getStatus();
                String message = mulAdData == null ? "暂无广告" : "" + mulAdData.getStatus();
                RequestListenerUtil.setRequestListenerError(manager.slotId, code, "" + message, manager.listener);
            }
        } else {
            RequestListenerUtil.setRequestListenerError(manager.slotId, 102, "暂无广告", manager.listener);
        }
    }
    @Override
    public void onFail(int i, String s) {
        // Network failures pass their code and message through to the listener unchanged.
        RequestListenerUtil.setRequestListenerError(manager.slotId, i, s, manager.listener);
    }

    @Override
    public void onSuccess(Object o) {
        // Casts the result to MulAdData, the class requestMulAd asked the network layer to parse
        // into.
        handleResponse((MulAdData) o);
    }
}
