package evvitra.cn.manager.natives;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.javabean.MulAdData;

/**
 * Handles the response for a NativeManager. Status 0 stores the list and loads the next entry.
 * Statuses 1 and 2 report codes 20 and 21. Any other status is passed on as both the code and the
 * message. A null response produces no callback.
 */
class ManagerDataCallback implements EvvitraNetCallBack {
    final NativeManager manager;

    ManagerDataCallback(NativeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object sucessObj) {
        handleData(((MulAdData) sucessObj));
    }

    public void handleData(MulAdData successObj) {
        if (successObj != null) {
            switch (successObj.getStatus()) {
                case 0:
                    NativeManager.setDataList(manager,successObj.getData());
                    manager.getAdData();
                    break;
                case 1:
                    if (NativeManager.getListener(manager) != null) {
                        NativeManager.getListener(manager).onNativeShowFailed(NativeManager.getAdId(manager), 20, "没有配置发送列表");
                    }
                    break;
                case 2:
                    if (NativeManager.getListener(manager) != null) {
                        NativeManager.getListener(manager).onNativeShowFailed(NativeManager.getAdId(manager), 21, "参数检查不通过，或广告位不是SDK对接");
                    }
                    break;
                default:
                    // In this branch successObj is non-null, so the code and the message are both
                    // the status, e.g. status 5 gives code 5 and message "5".
                    int statusCode = successObj == null ? 102 : successObj.getStatus();
                    String error = successObj == null ? "暂无广告" : successObj.getStatus() + "";
                    RequestListenerUtil.setRequestListenerError(NativeManager.getAdId(manager), statusCode, error + "", NativeManager.getListener(manager));
                    break;
            }
        }
    }

    @Override
    public void onFail(int code, String message) {
        // Network failures reach the listener with their code and message unchanged.
        RequestListenerUtil.setRequestListenerError(NativeManager.getAdId(manager), code, message, NativeManager.getListener(manager));
    }
}
