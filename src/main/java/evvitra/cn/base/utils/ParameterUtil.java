/*
 * Builds string maps of request parameters from the app data and device data held by
 * EvvitraBaseADManager, with carrier, network type, IMEI fallback and orientation supplied by
 * DeviceInfoUtil and NetworkTypeUtil. getParameter and getThreeParameter also sign the map with an
 * MD5 token over the SDK version, app id and a timestamp, and both put that same timestamp into
 * the map. Every builder returns null until the manager holds app info, so callers must handle a
 * null map. Numeric values are turned into text by concatenation.
 */
package evvitra.cn.base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F8d98407d;

import evvitra.cn.base.core.AppInfo;
import evvitra.cn.base.core.DeviceInfo;
import evvitra.cn.base.core.EvvitraBaseADManager;

public class ParameterUtil {

    public ParameterUtil() {
        if (this == null) {
            F8d98407d.access$0();
        }
        Exist.started();
    }

    /**
     * Builds the parameters for one tagid and ad type, including a fresh timestamp in seconds and
     * the token derived from it.
     */
    public static Map<String, String> getParameter(Context context, String tagid, int mAdType, String appId) {
        if (0 != 0) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // No map is built before the manager has app info; the caller gets null, not an empty map.
        if (EvvitraBaseADManager.getAppInfo() == null) {
            return null;
        }
        AppInfo appInfo = EvvitraBaseADManager.getAppInfo();
        DeviceInfo deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        HashMap<String, String> parameter = new HashMap<>();
        //时间戳，单位：秒
        long timestamp = (System.currentTimeMillis()) / 1000;
        //sdk版本号
        String sdkver = EvvitraBaseADManager.getVersionName();
        //token = md5(sdkver + “evvitra”+ appid + “evvitra” + tagid+ “evvitra” + timestamp)
        String tokenbaseStr = sdkver + "evvitra" + appId + "evvitra" + tagid + "evvitra" + timestamp;
        // For sdkver 1.0, appId A, tagid T and timestamp 12345, the hashed string is
        // 1.0evvitraAevvitraTevvitra12345, and the same timestamp variable is sent as the
        // timestamp entry.
        String token = MD5.getMD5Code(tokenbaseStr);
        parameter.put("sdk_ver", sdkver);
        parameter.put("timestamp", "" + timestamp);
        parameter.put("token", token);
        parameter.put("tagid", tagid);
        parameter.put("appid", appId);
        parameter.put("appname", appInfo.getAppName());
        parameter.put("pkgname", appInfo.getPkgName());
        parameter.put("appversion", appInfo.getAppVersion());
        parameter.put("os", "" + deviceInfo.getOs());
        parameter.put("osv", deviceInfo.getOsv());
        // carrier and conn are computed from the context at call time, not taken from the stored
        // device info.
        parameter.put("carrier", DeviceInfoUtil.getOperatorType(context));
        parameter.put("conn", NetworkTypeUtil.getNetworkType(context));
        // ip is sent as an empty string, as are idfv and openudid below.
        parameter.put("ip", "");
        parameter.put("make", deviceInfo.getMake());
        parameter.put("model", deviceInfo.getModel());
        // A stored IMEI wins; only when it is null or empty is DeviceInfoUtil.getImei asked
        // instead.
        parameter.put("imei", TextUtils.isEmpty(deviceInfo.getImei()) ? DeviceInfoUtil.getImei(context) : deviceInfo.getImei());
        parameter.put("oaid", deviceInfo.getOaid());
        parameter.put("idfa", deviceInfo.getIdfa());
        parameter.put("anid", deviceInfo.getAnid());
        parameter.put("mac", deviceInfo.getMac());
        parameter.put("sw", deviceInfo.getSw() + "");
        parameter.put("sh", deviceInfo.getSh() + "");
        parameter.put("devicetype", deviceInfo.getDevicetype() + "");
        parameter.put("ua", deviceInfo.getUserAgent());
        parameter.put("adt", mAdType + "");
        parameter.put("idfv", "");
        parameter.put("openudid", "");
        String dpi = "";
        // Without a context, dpi stays empty; otherwise it is the display density scale factor,
        // such as 2.0 or 3.0, not a dots-per-inch count.
        if (context != null) {
            dpi = "" + context.getResources().getDisplayMetrics().density;
        }
        parameter.put("dpi", dpi);
        parameter.put("orientation", "" + DeviceInfoUtil.getLandscapeFlag(context));
        return parameter;
    }

    /**
     * Builds an unsigned variant with app and device fields only: no token, timestamp, SDK
     * version, app id or tagid.
     */
    public static Map<String, String> getNewsParameter(Context context, String category, int page) {
        if (0 != 0) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraBaseADManager.getAppInfo() == null) {
            return null;
        }
        AppInfo appInfo = EvvitraBaseADManager.getAppInfo();
        DeviceInfo deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("appname", appInfo.getAppName());
        parameter.put("pkgname", appInfo.getPkgName());
        parameter.put("appversion", appInfo.getAppVersion());

        parameter.put("os", "" + deviceInfo.getOs());
        parameter.put("osv", deviceInfo.getOsv());
        parameter.put("idfa", deviceInfo.getIdfa());
        parameter.put("imei", TextUtils.isEmpty(deviceInfo.getImei()) ? DeviceInfoUtil.getImei(context) : deviceInfo.getImei());
        parameter.put("anid", deviceInfo.getAnid());
        parameter.put("mac", deviceInfo.getMac());
        parameter.put("make", deviceInfo.getMake());
        parameter.put("model", deviceInfo.getModel());
        parameter.put("sw", deviceInfo.getSw() + "");
        parameter.put("sh", deviceInfo.getSh() + "");
        parameter.put("devicetype", deviceInfo.getDevicetype() + "");

        parameter.put("ip", "");
        parameter.put("ua", deviceInfo.getUserAgent());
        parameter.put("carrier", DeviceInfoUtil.getOperatorType(context));
        parameter.put("conn", NetworkTypeUtil.getNetworkType(context));

        // Paging is all or nothing: category and page are added only together, so a non-empty
        // category with page 0 omits both, and a page is sent only when numbered from 1 upward or
        // below 0.
        if (!TextUtils.isEmpty(category) && page != 0) {
            parameter.put("category", category);
            parameter.put("page", String.valueOf(page));
        }
        return parameter;

    }


    /**
     * Builds a variant of getParameter without tagid, oaid and adt that uses the caller's
     * timestamp instead of the current time.
     */
    public static Map<String, String> getThreeParameter(Context context, String appId, long timeStamp) {
        if (0 != 0) {
            F8d98407d.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraBaseADManager.getAppInfo() == null) {
            return null;
        }
        AppInfo appInfo = EvvitraBaseADManager.getAppInfo();
        DeviceInfo deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        HashMap<String, String> parameter = new HashMap<>();
        //sdk版本号
        String sdkver = EvvitraBaseADManager.getVersionName();
        //token = md5(sdkver + "3000" + appid + "3000" + timestamp)
        String tokenbaseStr = sdkver + "3000" + appId + "3000" + timeStamp;
        // The token uses the separator 3000 and no tagid: sdkver 1.0, appId A and timeStamp 12345
        // hash the string 1.03000A300012345. The unit of timeStamp is the caller's choice, but the
        // same value is sent as timestamp, so the two always match.
        String token = MD5.getMD5Code(tokenbaseStr);
        parameter.put("sdk_ver", sdkver);
        parameter.put("timestamp", "" + timeStamp);
        parameter.put("token", token);
        parameter.put("appid", appId);
        parameter.put("appname", appInfo.getAppName());
        parameter.put("pkgname", appInfo.getPkgName());
        parameter.put("appversion", appInfo.getAppVersion());
        parameter.put("os", "" + deviceInfo.getOs());
        parameter.put("osv", deviceInfo.getOsv());
        parameter.put("carrier", DeviceInfoUtil.getOperatorType(context));
        parameter.put("conn", NetworkTypeUtil.getNetworkType(context));
        parameter.put("ip", "");
        parameter.put("make", deviceInfo.getMake());
        parameter.put("model", deviceInfo.getModel());
        parameter.put("imei", TextUtils.isEmpty(deviceInfo.getImei()) ? DeviceInfoUtil.getImei(context) : deviceInfo.getImei());
        parameter.put("idfa", deviceInfo.getIdfa());
        parameter.put("anid", deviceInfo.getAnid());
        parameter.put("mac", deviceInfo.getMac());
        parameter.put("sw", deviceInfo.getSw() + "");
        parameter.put("sh", deviceInfo.getSh() + "");
        parameter.put("devicetype", deviceInfo.getDevicetype() + "");
        parameter.put("ua", deviceInfo.getUserAgent());

        parameter.put("idfv", "");
        parameter.put("openudid", "");
        String dpi = "";
        if (context != null) {
            dpi = "" + context.getResources().getDisplayMetrics().density;
        }
        parameter.put("dpi", dpi);
        parameter.put("orientation", "" + DeviceInfoUtil.getLandscapeFlag(context));
        return parameter;
    }
}
