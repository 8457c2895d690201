/*
 * Turns the reply to a multi-ad request into action on the NativeManager that sent it. Status 0
 * stores the returned entries in its dataList and calls its getAdData, statuses 1 and 2 go to its
 * listener's onNativeShowFailed with codes 20 and 21, and other statuses and network failures go
 * through RequestListenerUtil with its adId and listener.
 */
package evvitra.cn.manager.natives;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.javabean.MulAdData;

class ManagerDataCallback implements EvvitraNetCallBack {
    final NativeManager manager;

    ManagerDataCallback(NativeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object sucessObj) {
        // Assumes the reply is a MulAdData; any other type throws ClassCastException here.
        handleData(((MulAdData) sucessObj));
    }

    public void handleData(MulAdData successObj) {
        // A null reply ends here with no callback at all.
        if (successObj != null) {
            switch (successObj.getStatus()) {
                case 0:
                    manager.dataList = successObj.getData();
                    manager.getAdData();
                    break;
                case 1:
                    if (manager.listener != null) {
                        manager.listener.onNativeShowFailed(manager.adId, 20, "没有配置发送列表");
                    }
                    break;
                case 2:
                    if (manager.listener != null) {
                        manager.listener.onNativeShowFailed(manager.adId, 21, "参数检查不通过，或广告位不是SDK对接");
                    }
                    break;
                default:
                    // The status is passed on as both the code and the message text, so status 7
                    // reports code 7 with message "7".
                    int statusCode = successObj == null ? 102 : successObj.getStatus();
                    String error = successObj == null ? "暂无广告" : successObj.getStatus() + "";
                    RequestListenerUtil.setRequestListenerError(manager.adId, statusCode, error + "", manager.listener);
                    break;
            }
        }
    }

    @Override
    public void onFail(int code, String message) {
        RequestListenerUtil.setRequestListenerError(manager.adId, code, message, manager.listener);
    }
}
