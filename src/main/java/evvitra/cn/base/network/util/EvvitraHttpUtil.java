package evvitra.cn.base.network.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ParameterUtil;

/**
 * The SDK server's requests: a slot's waterfall list, the slot rules, tracking urls and crash
 * reports. The server is the "evvitra.server" setting, else the app's "equchong.server".
 */
public class EvvitraHttpUtil {
    private static final String TAG = "EvvitraHttpUtil";
    public static final String PATH_MUL_AD = "/api/mulad/list";
    public static final String PATH_RULE = "/api/mulad/rule";
    public static final String PATH_SDK_ERR = "/api/mulad/sdkerr";
    public static final String PATH_OWN_AD = "/api/mulad/own";

    /** The SDK server's base url. */
    public static String getServer() {
        String server = System.getProperty("evvitra.server");
        if (TextUtils.isEmpty(server)) {
            server = System.getProperty("equchong.server", "http://127.0.0.1:18080");
        }
        return server;
    }

    /**
     * A url on one of the SDK's own hosts (named *.example in the code) is sent to the SDK server,
     * keeping its path and query; any other url is left as it is.
     */
    public static String toServer(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("/")) {
            return getServer() + url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String host = pathStart < 0 ? url.substring(hostStart + 3) : url.substring(hostStart + 3, pathStart);
        if (host.endsWith(".example")) {
            return getServer() + (pathStart < 0 ? "/" : url.substring(pathStart));
        }
        return url;
    }

    /**
     * Asks the waterfall list of slot id (for the nested list: the entry's slot and app ids) and
     * parses it into beanClass.
     */
    public static void loadMulAd(Context context, boolean nested, String id, String appId, int adType, Class beanClass, EvvitraNetCallBack callBack) {
        Map<String, String> params = ParameterUtil.getParameter(context, id, adType, appId);
        if (params == null) {
            if (callBack != null) {
                callBack.onFail(19, "SDK未初始化");
            }
            return;
        }
        params.put("nested", nested ? "1" : "0");
        AppUtil.log(TAG, "loadMulAd tagid=" + id + " adt=" + adType + " nested=" + nested);
        HttpUtils.getInstance().get(getServer() + PATH_MUL_AD, params, true, new JsonResultCallBack(beanClass, callBack));
    }

    /** Asks the SDK's own ad of a slot (the "vl" / "0" entries of a list). */
    public static void loadOwnAd(Context context, String slotId, int adType, Class beanClass, EvvitraNetCallBack callBack) {
        Map<String, String> params = ParameterUtil.getParameter(context, slotId, adType, "");
        if (params == null) {
            callBack.onFail(19, "SDK未初始化");
            return;
        }
        HttpUtils.getInstance().get(getServer() + PATH_OWN_AD, params, true, new JsonResultCallBack(beanClass, callBack));
    }

    /** Asks the slot rules of the media app id. */
    public static void loadRule(Context context, String appId, String existSdk, Class beanClass, EvvitraNetCallBack callBack) {
        Map<String, String> params = ParameterUtil.getThreeParameter(context, appId, System.currentTimeMillis() / 1000);
        if (params == null) {
            params = new HashMap<>();
            params.put("appid", appId);
        }
        params.put("sdk", existSdk == null ? "" : existSdk);
        HttpUtils.getInstance().get(getServer() + PATH_RULE, params, true, new ObjectResultCallBack(beanClass, callBack));
    }

    /** Fires one tracking url (impression, click...). */
    public static void submitBehavior(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpUtils.getInstance().get(url, null, false, new BehaviorSubmitCallBack());
    }

    /** Reports the SDK's crash lines. */
    public static void sdkErr(Context context, String[] errors) {
        Map<String, String> params = new HashMap<>();
        params.put("err", TextUtils.join("\n", errors));
        params.put("pkgname", context == null ? "" : context.getPackageName());
        HttpUtils.getInstance().get(getServer() + PATH_SDK_ERR, params, true, new SdkResponseCallBack());
    }
}
