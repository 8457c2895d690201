/*
 * Handles the response to the first splash ad request made by SplashManager. On success the result
 * is cast to MulAdData and branched on its status. Status 0 stores the ad list on the shared
 * manager and starts getAdData, while statuses 1 and 2 report errors 20 and 21 through the
 * manager's listener. If the request itself fails, the error is reported and the app may jump
 * straight to the target activity.
 */
package evvitra.cn.manager.splash;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.javabean.MulAdData;

class SplashAdCallback implements EvvitraNetCallBack {
    final SplashManager manager;

    SplashAdCallback(SplashManager manager) {
        this.manager = manager;
    }

    public void handleResponse(MulAdData data) {
        int code = data.getStatus();
        switch (code) {
            case 0:
                //保存请求到的广告列表
                manager.dataList = data.getData();
                // dataList must be set first, because getAdData reads from dataList at dataIndex,
                // which requestAd reset to 0 before sending this request.
                manager.getAdData();
                break;
            case 1:
                //没有配置发送列表
                if (manager.listener != null) {
                    manager.listener.onSplashShowFailed(manager.adPosId, 20, "没有配置发送列表");
                }
                break;
            case 2:
                //参数检查不通过，或广告位不是SDK对接
                if (manager.listener != null) {
                    manager.listener.onSplashShowFailed(manager.adPosId, 21, "参数检查不通过，或广告位不是SDK对接");
                }
                break;
            // Any other status becomes both the error code and its text: status 5, for example, is
            // reported as code 5 with message "5".
            default:
                if (data == null) {
                    code = 102;
                } else {
                    code = data.getStatus();
                }
                String msg = "";
                if (data == null) {
                    msg = "暂无广告";
                } else {
                    msg += data.getStatus();
                }
                RequestListenerUtil.setRequestListenerError(manager.adPosId, code, msg + "", manager.listener);
                break;
        }
    }

    @Override
    public void onFail(int code, String error) {
        RequestListenerUtil.setRequestListenerError(manager.adPosId, code, error, manager.listener);
        // Unlike the status errors above, a failed request also leaves the splash screen, but only
        // when targetClass is set and autoJumpOnFail is true.
        SplashManager.goToTargetClass(manager.activity, manager.targetClass, manager.autoJumpOnFail);
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((MulAdData) result);
    }
}
