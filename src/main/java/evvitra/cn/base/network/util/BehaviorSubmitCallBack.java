/*
 * Handles the result of behavior submissions by logging it only: neither outcome is passed to any
 * listener, so callers learn nothing beyond the log lines.
 */
package evvitra.cn.base.network.util;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F8d98407d;

import evvitra.cn.base.utils.AppUtil;

final class BehaviorSubmitCallBack implements HttpCallBack {

    BehaviorSubmitCallBack() {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
    }

    @Override
    public void onFail(int code, String errorMessage, String url) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The failure log carries the status code and message but drops the url, whereas onSuccess
        // logs only the url.
        AppUtil.log("HttpUtils", "submitBehavior Response fail:" + code + "++errorMessage:" + errorMessage);
    }

    @Override
    public void onSuccess(String response, String url) {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("HttpUtils", "submitBehavior Response url:" + url);
    }
}
