/*
 * A lazily created singleton HTTP helper that sits in front of HDHttpUtils. Relative paths are
 * prefixed with the domain from LuckDataStorage, and every request gets a task-version header.
 * Posts with a string callback also get channel and vuid parameters. Values are read from
 * LuckDataStorage on each call, so changes there apply to the next request.
 */
package com.yd.task.simple.luck.helper;

import com.yd.base.http.HDHttpCallbackBytesListener;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.http.HDHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LuckBaseHttpHelper extends HDHttpUtils {

    private static LuckBaseHttpHelper instance;

    /**
     * Double-checked lazy creation; after destroy clears the field, the next call builds a new
     * helper.
     */
    public static LuckBaseHttpHelper getInstance() {
        if (instance == null) {
            synchronized (LuckBaseHttpHelper.class) {
                if (instance == null) {
                    instance = new LuckBaseHttpHelper();
                }
            }
        }
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    LuckBaseHttpHelper() {
    }

    private String getDomain() {
        return LuckDataStorage.getInstance().getDomain();
    }

    String getChannel() {
        return LuckDataStorage.getInstance().getChannel();
    }

    /**
     * Returns null if LuckDataStorage throws, so callers can end up putting a null device info
     * into their params.
     */
    JSONObject getDeviceInfoJsonObject() {
        JSONObject deviceInfo = null;
        try {
            deviceInfo = LuckDataStorage.getInstance().getDeviceInfoJsonObject();
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    String getVuid() {
        return LuckDataStorage.getInstance().getVirtualUserId();
    }

    @Override
    protected Map<String, String> getHeaders() {

        String v = LuckDataStorage.getInstance().getDomainVersion();

        Map<String, String> headers = new HashMap<>();
        headers.put("task-version", v);
        return headers;
    }

    @Override
    public void doGet(String url, final HDHttpCallbackStringListener httpCallbackListener) {
        // Any URL not starting with "http" (which also covers "https") counts as relative; for
        // example "/task/getTs" becomes the domain followed by "/task/getTs".
        if (!url.startsWith("http")) {
            url = getDomain() + url;
        }
        super.doGet(url, httpCallbackListener);
    }

    @Override
    public void doPost(String url, Map<String, Object> params, final HDHttpCallbackStringListener httpCallbackListener) {
        if (!url.startsWith("http")) {
            url = getDomain() + url;
        }

        // A null map is replaced so that channel and vuid are always sent; a non-null map from the
        // caller is modified in place.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("channel", this.getChannel());
        params.put("vuid", this.getVuid());
        super.doPost(url, params, httpCallbackListener);
    }

    @Override
    public void doGet(String url, final HDHttpCallbackBytesListener httpCallbackListener) {
        if (!url.startsWith("http")) {
            url = getDomain() + url;
        }
        super.doGet(url, httpCallbackListener);
    }

    @Override
    public void doPost(String url, Map<String, Object> params, final HDHttpCallbackBytesListener httpCallbackListener) {
        if (!url.startsWith("http")) {
            url = getDomain() + url;
        }
        // Unlike the string-callback post, this variant adds no channel or vuid parameters.
        super.doPost(url, params, httpCallbackListener);
    }
}
