package evvitra.cn.base.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.List;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.inter.base.BaseRequestListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;

/**
 * Helpers shared by the network adapters: the checks before a load, and the tracking urls.
 */
public class EvvitraMultUtils {

    /**
     * Fires each tracking url of the entry and of its backup (the primary entry of a nested list);
     * a MonitorEvent first argument fills the click coordinate macros. Other first arguments carry
     * no coordinates.
     */
    public static void submitMulADBehavior(Object event, List<String> tracking, List<String> backupTracking) {
        submitMulADBehavior(event, tracking);
        submitMulADBehavior(event, backupTracking);
    }

    public static void submitMulADBehavior(Object event, List<String> tracking) {
        if (tracking == null) {
            return;
        }
        for (String url : tracking) {
            if (url == null || url.isEmpty()) {
                continue;
            }
            EvvitraHttpUtil.submitBehavior(event instanceof MonitorEvent ? ((MonitorEvent) event).transform(url) : url);
        }
    }

    public static void setMulTouch(MotionEvent event, MonitorEvent monitorEvent) {
        if (event != null && monitorEvent != null) {
            monitorEvent.onTouch(event);
        }
    }

    /**
     * True (and the request failure reported) when the entry, the activity or the container is
     * missing.
     */
    public static boolean isBannerNotReady(MulAdData.DataBean dataBean, Activity activity, String adId, ViewGroup container, BaseRequestListener listener) {
        if (container == null) {
            RequestListenerUtil.setRequestListenerError(adId, 11, "广告未添加布局容器", listener);
            return true;
        }
        return isNotReady(dataBean, activity, adId, listener);
    }

    public static boolean isSplashNotReady(MulAdData.DataBean dataBean, Activity activity, String adId, ViewGroup container, BaseRequestListener listener) {
        return isBannerNotReady(dataBean, activity, adId, container, listener);
    }

    public static boolean isSpotNotReady(MulAdData.DataBean dataBean, Activity activity, String adId, BaseRequestListener listener) {
        return isNotReady(dataBean, activity, adId, listener);
    }

    public static boolean isNativeNotReady(MulAdData.DataBean dataBean, Activity activity, String adId, BaseRequestListener listener) {
        return isNotReady(dataBean, activity, adId, listener);
    }

    public static boolean isVideoNotReady(MulAdData.DataBean dataBean, Activity activity, String adId, BaseRequestListener listener) {
        return isNotReady(dataBean, activity, adId, listener);
    }

    private static boolean isNotReady(MulAdData.DataBean dataBean, Activity activity, String adId, BaseRequestListener listener) {
        if (activity == null) {
            RequestListenerUtil.setRequestListenerError(adId, 19, "Context is NUll,检查上下文对象", listener);
            return true;
        }
        if (dataBean == null) {
            RequestListenerUtil.setRequestListenerError(adId, 10, "广告位ID无效", listener);
            return true;
        }
        return false;
    }
}
