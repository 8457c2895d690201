/*
 * Singleton HTTP helper over HDHttpUtils that fills in app-wide request data from
 * HDBaseDataStorage. Relative paths get the stored domain prepended, every request carries a
 * task-version header from getHeaders, and string-callback POSTs also add the channel and vuid
 * parameters. The byte-callback variants resolve the URL only.
 */
package com.yd.base.base;

import android.text.TextUtils;

import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.http.HDHttpCallbackBytesListener;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.http.HDHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseHttpHelper extends HDHttpUtils {
    private static BaseHttpHelper instance = null;

    public BaseHttpHelper() {
    }

    /**
     * Lazily creates the shared instance under a class lock, checking again inside the lock.
     */
    public static BaseHttpHelper getInstance() {
        if (instance == null) {
            synchronized (BaseHttpHelper.class) {
                if (instance == null) {
                    instance = new BaseHttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The next getInstance call builds a fresh helper.
     */
    public static void destroy() {
        instance = null;
    }

    private String getDomain() {
        return HDBaseDataStorage.getInstance().getDomain();
    }

    public String getChannel() {
        return HDBaseDataStorage.getInstance().getChannel();
    }

    public String getVuid() {
        return HDBaseDataStorage.getInstance().getVirtualUserId();
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("task-version", HDBaseDataStorage.getInstance().getDomainVersion());
        return headers;
    }

    public JSONObject getDeviceInfoJsonObject() {
        return getDeviceInfoJsonObject(null);
    }

    /**
     * Returns the stored device info object, adding packageName when it is non-empty. Any
     * exception is swallowed, so the result can be null or lack packageName.
     */
    public JSONObject getDeviceInfoJsonObject(String packageName) {
        JSONObject jsonObject = null;
        try {
            jsonObject = HDBaseDataStorage.getInstance().getDeviceInfoJsonObject();

            if (!TextUtils.isEmpty(packageName)) {
                jsonObject.putOpt("packageName", packageName);
            }
        } catch (Exception e) {

        }
        return jsonObject;
    }

    @Override
    public void doGet(String linker, HDHttpCallbackStringListener listener) {
        String domain = "";
        // Links starting with "http", which includes https, are used as they are; "/api/x" becomes
        // the stored domain followed by "/api/x".
        if (!linker.startsWith("http")) {
            domain = getDomain();
        }
        String url = domain + linker;
        super.doGet(url, listener);
    }

    @Override
    public void doPost(String linker, Map<String, Object> map, HDHttpCallbackStringListener listener) {
        String domain = "";
        if (!linker.startsWith("http")) {
            domain = getDomain();
        }
        String url = domain + linker;
        // A null map is replaced. Otherwise the caller's own map receives channel and vuid,
        // overwriting any values it already held under those keys.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("channel", getChannel());
        map.put("vuid", getVuid());
        super.doPost(url, map, listener);
    }


    @Override
    public void doPost(String linker, Map<String, Object> map, HDHttpCallbackBytesListener listener) {
        String domain = "";
        if (!linker.startsWith("http")) {
            domain = getDomain();
        }
        String url = domain + linker;

        super.doPost(url, map, listener);
    }

    @Override
    public void doGet(String linker, HDHttpCallbackBytesListener listener) {
        String domain = "";
        if (!linker.startsWith("http")) {
            domain = getDomain();
        }
        String url = domain + linker;

        super.doGet(url, listener);
    }
}
