/*
 * Keeps one shared HTTP helper that sends requests to a stored domain, building on the inherited
 * HTTP utility methods. Each request gets a task-version header, and relative URLs get the domain
 * in front. The POST with a string callback also adds channel and vuid parameters. All these
 * values are read from HDBaseDataStorage on every call, so later changes there apply to the next
 * request.
 */
package com.yd.base.helper;

import com.yd.base.http.HDHttpCallbackBytesListener;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.http.HDHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HDBaseHttpHelper extends HDHttpUtils {
    /**
     * Volatile lets other threads see the instance only once it is fully built, which the
     * double-checked locking below needs.
     */
    private static volatile HDBaseHttpHelper instance;

    private String getDomain() {
        return HDBaseDataStorage.getInstance().getDomain();
    }

    public static HDBaseHttpHelper getInstance() {
        if (instance == null) {
            synchronized (HDBaseHttpHelper.class) {
                // Checked again under the lock so two threads racing past the first check cannot
                // both create an instance.
                if (instance == null) {
                    instance = new HDBaseHttpHelper();
                }
            }
        }
        return instance;
    }

    String getVuid() {
        return HDBaseDataStorage.getInstance().getVirtualUserId();
    }

    String getChannel() {
        return HDBaseDataStorage.getInstance().getChannel();
    }

    JSONObject getDeviceInfoJsonObject() {
        JSONObject deviceInfoJsonObject = null;
        // If storage throws, the exception is swallowed and null is returned, so callers must
        // handle null.
        try {
            deviceInfoJsonObject = HDBaseDataStorage.getInstance().getDeviceInfoJsonObject();
        } catch (Exception e) {
            // device info unavailable; return null
        }
        return deviceInfoJsonObject;
    }

    @Override
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("task-version", HDBaseDataStorage.getInstance().getDomainVersion());
        return headers;
    }

    @Override
    public void doGet(String url, HDHttpCallbackBytesListener callbackListener) {
        // Only URLs starting with "http" (https included) are used as given, e.g. "/api/x" becomes
        // domain plus "/api/x"; url must not be null.
        super.doGet((url.startsWith("http") ? "" : getDomain()) + url, callbackListener);
    }

    @Override
    public void doGet(String url, HDHttpCallbackStringListener callbackListener) {
        super.doGet((url.startsWith("http") ? "" : getDomain()) + url, callbackListener);
    }

    @Override
    public void doPost(String url, Map<String, Object> params, HDHttpCallbackBytesListener callbackListener) {
        super.doPost((url.startsWith("http") ? "" : getDomain()) + url, params, callbackListener);
    }

    @Override
    public void doPost(String url, Map<String, Object> params, HDHttpCallbackStringListener callbackListener) {
        String prefix = url.startsWith("http") ? "" : getDomain();
        if (params == null) {
            params = new HashMap<>();
        }
        // A caller's map is changed in place, and any existing channel or vuid entries are
        // overwritten.
        params.put("channel", getChannel());
        params.put("vuid", getVuid());
        super.doPost(prefix + url, params, callbackListener);
    }
}
