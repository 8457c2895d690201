/*
 * Handles the ad-list response that SpotManager.requestAdList asks for and turns its status into
 * the next step. Status 0 stores the entries in the manager and starts dispatching them through
 * getAdData; statuses 1 and 2 become show failures with codes 20 and 21; any other status, network
 * failure or missing result goes to the listener as an error. It writes straight into the
 * manager's package-private fields.
 */
package evvitra.cn.manager.spot;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.javabean.MulAdData;

class SpotRequestCallback implements EvvitraNetCallBack {
    /**
     * The manager whose list and listener this callback fills and reports through.
     */
    final SpotManager spotManager;

    SpotRequestCallback(SpotManager spotManager) {
        this.spotManager = spotManager;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast relies on the loader building the MulAdData class that requestAdList passed to
        // it.
        handleAdData((MulAdData) object);
    }

    @Override
    public void onFail(int errorCode, String error) {
        // The network error code and message go to the listener unchanged.
        RequestListenerUtil.setRequestListenerError(spotManager.adSpaceId, errorCode, error, spotManager.spotViewListener);
    }

    public void handleAdData(MulAdData result) {
        // A null result is reported to the listener as no ad (code 102).
        if (result != null) {
            switch (result.getStatus()) {
                case 0:
                    // Replaces any earlier list; getAdData then starts from index, which the show
                    // call set to 0.
                    spotManager.dataBeans = result.getData();
                    spotManager.getAdData();
                    break;
                case 1:
                    if (spotManager.spotViewListener != null) {
                        spotManager.spotViewListener.onSpotShowFailed(spotManager.adSpaceId, 20, "没有配置发送列表");
                    }
                    break;
                case 2:
                    if (spotManager.spotViewListener != null) {
                        spotManager.spotViewListener.onSpotShowFailed(spotManager.adSpaceId, 21, "参数检查不通过，或广告位不是SDK对接");
                    }
                    break;
                default:
                    // Here result is never null, so the code is the server's status and the
                    // message is that status as text, for example status 5 gives code 5 and
                    // message "5".
                    int status = result == null ? 102 : result.getStatus();
                    String msg = result == null ? "暂无广告" : result.getStatus() + "";
                    RequestListenerUtil.setRequestListenerError(spotManager.adSpaceId, status, msg + "", spotManager.spotViewListener);
                    break;
            }
        } else {
            RequestListenerUtil.setRequestListenerError(spotManager.adSpaceId, 102, "暂无广告", spotManager.spotViewListener);
        }
    }
}
