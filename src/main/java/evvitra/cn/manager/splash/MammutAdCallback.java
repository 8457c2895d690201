package evvitra.cn.manager.splash;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.javabean.MulAdData;

/**
 * The nested ("mammut") list of one entry: with networks in it the manager walks it before going
 * on with its own list; an empty or failed nested list hands on to the next entry.
 */
class MammutAdCallback implements EvvitraNetCallBack {
    final SplashManager manager;

    MammutAdCallback(SplashManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        MulAdData data = (MulAdData) result;
        if (data != null && data.getStatus() == 0 && data.getData() != null && !data.getData().isEmpty()) {
            manager.mammutDataList = data.getData();
            manager.isMammut = true;
            manager.getAdData();
            return;
        }
        onFail(data == null ? 102 : (data.getStatus() == 0 ? 16 : data.getStatus()), "暂无广告");
    }

    @Override
    public void onFail(int code, String message) {
        if (!manager.isLastRequest()) {
            manager.getAdData();
        } else {
            RequestListenerUtil.setRequestListenerError(manager.adPosId, code, message, manager.listener);
        }
    }
}
