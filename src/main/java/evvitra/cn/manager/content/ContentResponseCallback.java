/*
 * Handles the reply to the primary list request started by ContentOpenManager.getContentView. With
 * status 0 it stores the entries in the manager's beanList and calls getAdData to dispatch the
 * first one. Statuses 1 and 2 become codes 20 and 21, and any other status is passed on as the
 * error code. Network failures forward their code and message unchanged.
 */
package evvitra.cn.manager.content;

import android.util.Log;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.javabean.MulAdData;

class ContentResponseCallback implements EvvitraNetCallBack {
    final ContentOpenManager manager;
    final EvvitraContentViewListener listener;

    ContentResponseCallback(ContentOpenManager manager, EvvitraContentViewListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * A null reply is dropped: no list is stored and the listener hears nothing.
     */
    public void handleResponse(MulAdData data) {
        if (data != null) {
            AppUtil.log(ContentOpenManager.LOG_TAG, "onSuccess" + data.getStatus());
            switch (data.getStatus()) {
                case 0:
                    // The list replaces beanList by reference. getContentView already reset index
                    // to 0, so getAdData starts at the first entry.
                    manager.beanList = data.getData();
                    manager.getAdData();

                    break;
                case 1:
                    if (listener != null) {
                        listener.onContentRequestFailed(manager.adSlotId, 20, "没有配置发送列表");
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onContentRequestFailed(manager.adSlotId, 21, "参数检查不通过，或广告位不是SDK对接");
                    }
                    break;

                default:
                    // For example, status 5 is reported with error code 5 and message "5".
                    int errorCode = (data != null) ? data.getStatus() : 102;
                    String message = (data != null) ? "" + data.getStatus() : "暂无广告";
                    Log.e(ContentOpenManager.LOG_TAG, "onSuccess errorCode" + errorCode + "++" + message);
                    RequestListenerUtil.setRequestListenerError(manager.adSlotId, errorCode, "" + message, listener);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Object t) {
        // The cast expects the MulAdData class passed to loadMulAd. Any other object type throws
        // ClassCastException here.
        handleResponse((MulAdData) t);
    }

    @Override
    public void onFail(int code, String errorMsg) {
        AppUtil.log(ContentOpenManager.LOG_TAG, "onFail" + code + "++" + errorMsg);
        RequestListenerUtil.setRequestListenerError(manager.adSlotId, code, errorMsg, listener);
    }
}
