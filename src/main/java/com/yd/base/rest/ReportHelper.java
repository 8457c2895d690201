package com.yd.base.rest;

import android.net.Uri;

import com.yd.common.pojo.Ration;
import com.yd.common.rest.AdHttpUtils;
import com.yd.config.ConfigLib;
import com.yd.config.utils.LogcatUtil;

/**
 * Reports an ad's events (request, error, display, click, valid exposure) to the ad server, by
 * media key, request uuid and the advertiser that served it.
 */
public class ReportHelper {
    private static ReportHelper instance;

    public static synchronized ReportHelper getInstance() {
        if (instance == null) {
            instance = new ReportHelper();
        }
        return instance;
    }

    public void reportRequest(String key, String uuid, Ration ration, int count) {
        report("request", key, uuid, ration, "count", String.valueOf(count));
    }

    public void reportError(String key, String uuid, Ration ration, String code, String msg) {
        report("error", key, uuid, ration, "code", code + ":" + msg);
    }

    public void reportDisplay(String key, String uuid, Ration ration) {
        report("display", key, uuid, ration, null, null);
    }

    public void reportClick(String key, String uuid, Ration ration) {
        report("click", key, uuid, ration, null, null);
    }

    public void reportValidExposure(String key, String uuid, Ration ration) {
        report("exposure", key, uuid, ration, null, null);
    }

    private void report(String event, String key, String uuid, Ration ration, String extraName, String extra) {
        Uri.Builder url = Uri.parse(ConfigLib.getServer() + "/api/ad/report").buildUpon()
                .appendQueryParameter("event", event)
                .appendQueryParameter("key", String.valueOf(key))
                .appendQueryParameter("uuid", String.valueOf(uuid))
                .appendQueryParameter("advertiser", ration == null ? "" : String.valueOf(ration.name));
        if (extraName != null) {
            url.appendQueryParameter(extraName, extra);
        }
        LogcatUtil.d("YdSDK-Report", event + " " + key);
        AdHttpUtils.getInstance().doGet(url.build().toString(), null);
    }
}
