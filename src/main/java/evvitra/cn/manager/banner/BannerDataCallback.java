/*
 * Turns the ad-list reply for a BannerManager into its next step. On status 0 it stores the
 * entries in the manager and starts getAdData. Every other outcome ends as a failure reported to
 * the manager's listener: a null reply, status 1 or 2, any other status, or a transport failure.
 */
package evvitra.cn.manager.banner;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.javabean.MulAdData;

class BannerDataCallback implements EvvitraNetCallBack {

    final BannerManager manager;

    BannerDataCallback(BannerManager manager){
        this.manager = manager;
    }

    public void handleData(MulAdData mulAdData) {
        // A null response is reported to the listener as having no ad.
        if (mulAdData == null) {
            RequestListenerUtil.setRequestListenerError(manager.adSpaceId, 102, "暂无广告", manager.listener);
        }
        // Status 1 and 2 call the listener directly with codes 20 and 21, and do nothing when it
        // is null. Other statuses go through RequestListenerUtil with the status as both code and
        // message, so status 5 gives code 5 and message "5".
        if (mulAdData != null) {
            switch (mulAdData.getStatus()) {
                case 0:
                    //成功
                    manager.dataList = mulAdData.getData();
                    manager.getAdData();
                    break;
                case 1:
                    //没有配置
                    if (manager.listener != null) {
                        manager.listener.onBannerRequestFailed(manager.adSpaceId, 20, "没有配置发送列表");
                    }
                    break;
                case 2:
                    //参数不通过
                    if (manager.listener != null) {
                        manager.listener.onBannerRequestFailed(manager.adSpaceId, 21, "参数检查不通过，或广告位不是SDK对接");
                    }
                    break;
                default:
                    //原生服务器返回数据，失败码
                    int error = mulAdData == null ? 102 : mulAdData.getStatus();
                    String errorMsg = mulAdData == null ? "暂无广告" : "" + mulAdData.getStatus();
                    RequestListenerUtil.setRequestListenerError(manager.adSpaceId, error, "" + errorMsg, manager.listener);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        handleData((MulAdData) obj);
    }

    @Override
    public void onFail(int error, String errorMsg) {
        RequestListenerUtil.setRequestListenerError(manager.adSpaceId, error, errorMsg, manager.listener);
    }

}
