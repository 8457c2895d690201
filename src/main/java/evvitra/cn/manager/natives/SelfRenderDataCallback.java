/*
 * Carries the reply to NativeManagerSelfRender's multi-ad request back to that instance. Status 0
 * stores the entries in its dataList and calls getAdData, statuses 1 and 2 call the listener's
 * onNativeShowFailed with codes 20 and 21, and other statuses and network failures go through
 * RequestListenerUtil with the instance's slotId and listener.
 */
package evvitra.cn.manager.natives;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.javabean.MulAdData;

/**
 * Callback to handle ad loading results.
 */
class SelfRenderDataCallback implements EvvitraNetCallBack {
    final NativeManagerSelfRender render;
    SelfRenderDataCallback(NativeManagerSelfRender render) {
        this.render = render;
    }

    @Override
    public void onSuccess(Object sucessObj) {
        // A reply that is not a MulAdData throws ClassCastException here, and a null reply
        // produces no callback.
        handleData((MulAdData) sucessObj);
    }
    public void handleData(MulAdData successObj){
        if (successObj != null) {
            switch (successObj.getStatus()) {
                case 0:
                    // The list must be set first, because once past its activity and slot checks,
                    // getAdData returns without a callback while dataList is null.
                    render.dataList = successObj.getData();
                    render.getAdData();
                    break;
                case 1:
                    if (render.listener != null) {
                        render.listener.onNativeShowFailed(render.slotId, 20, "没有配置发送列表");
                    }
                    break;
                case 2:
                    if (render.listener != null) {
                        render.listener.onNativeShowFailed(render.slotId, 21, "参数检查不通过，或广告位不是SDK对接");
                    }
                    break;
                default:
                    // An unknown status is passed on as the code and as the message text, so
                    // status 9 gives code 9 with message "9".
                    int statusCode = successObj == null ? 102 : successObj.getStatus();
                    String error = successObj == null ? "暂无广告" : successObj.getStatus() + "";
                    RequestListenerUtil.setRequestListenerError(render.slotId, statusCode, error + "", render.listener);
                    break;
            }
        }
    }

    @Override
    public void onFail(int code, String message) {
        // The network failure code and message are handed to RequestListenerUtil unchanged.
        RequestListenerUtil.setRequestListenerError(render.slotId, code, message, render.listener);
    }
}
