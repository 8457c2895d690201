/*
 * Handles the result of DrawManager's slot-list request. A status of 0 starts the manager's source
 * chain through its package-private dataList and getAdData. Statuses 1 and 2 report codes 20 and
 * 21 to the listener, and any other status reports the status itself.
 */
package evvitra.cn.manager.draw;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;

class DrawAdCallback implements EvvitraNetCallBack {
    final DrawManager manager;
    final EvvitraDrawViewListener listener;

    DrawAdCallback(DrawManager manager, EvvitraDrawViewListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a MulAdData; any other type fails the cast with a
        // ClassCastException.
        handleData((MulAdData) response);
    }

    @Override
    public void onFail(int code, String e) {
        RequestListenerUtil.setRequestListenerError(manager.adId, code, e, listener);
    }

    public void handleData(MulAdData data) {
        // A null result ends here without any listener callback.
        if (data == null) return;
        switch (data.getStatus()) {
            case 0:
                // When reached through loadDrawAd, both indices and fallbackMode were reset before
                // the request, so getAdData reads dataList from its first entry.
                manager.dataList = data.getData();
                manager.getAdData();
                break;
            case 1:
                if (listener != null)
                    listener.onDrawRequestFailed(manager.adId, 20,
                            "\u6ca1\u6709\u914d\u7f6e\u53d1\u9001\u5217\u8868");
                break;
            case 2:
                if (listener != null)
                    listener.onDrawRequestFailed(manager.adId, 21,
                            "\u53c2\u6570\u68c0\u67e5\u4e0d\u901a\u8fc7\uff0c\u6216\u5e7f\u544a\u4f4d\u4e0d\u662fSDK\u5bf9\u63a5");
                break;
            default:
                // Any other status, for example 5, is reported with code 5 and the message "5".
                int errCode = (data == null) ? 102 : data.getStatus();
                String errMsg = (data == null) ? "\u6682\u65e0\u5e7f\u544a" :
                        "" + data.getStatus();
                RequestListenerUtil.setRequestListenerError(manager.adId, errCode, "" + errMsg, listener);
                break;
        }
    }
}
