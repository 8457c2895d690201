/*
 * Keeps process-wide static settings for the feed and task SDK, which EmApiHelper reads when it
 * builds requests: channel, user id, news and SDK types, task id, viewing time and per-place
 * totals. init must run before the HTTP and device helpers are used, because it is what hands them
 * the application context, and its isInit flag makes only the first call count. Per-place data
 * lives in two static maps keyed by placeId, one for total counts and one for reward listeners.
 * getUserId builds an id from channelId and a hashed device identifier when none was set.
 */
package com.yd.em;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.yd.config.utils.DeviceUtil;
import com.yd.em.http.EmResponseCall;
import com.yd.em.util.EmBase64Utils;
import com.yd.em.util.EmDeviceUtil;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

/**
 * 全局配置
 */
public class EmConfig {

    /**
     * Read by EmApiHelper.getTask: any nonzero value selects the single/task endpoint, and exactly
     * 1 also adds cost_time and total_num.
     */
    public static int newsType;

    /**
     * 频道ID
     */
    public static String channelId = "";

    public static boolean isComplete = true;
    /**
     * Sent as cost_time by getTask only when newsType is 1.
     */
    public static int costTime;//浏览时长
    public static int progress;

    /**
     * 任务类型
     */
    public static int sdkType;
    /**
     * Sent as task_id by EmApiHelper.reportReward, so it must be set before that call.
     */
    public static String taskId;
    public static Fragment fragment;

    /**
     * Empty means getUserId derives an id instead of returning this.
     */
    public static String userId = "";

    static {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * Per-place counts read by getTotalNumber and sent as total_num by getTask.
     */
    private static Map<String, Integer> totalNumberMap = new HashMap<>();
    private static Map<String, OnEmCustomListener> onEmCustomListenerMap = new HashMap<>();

    private static boolean isInit;

    public EmConfig() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
    }

    public static void init(Context context) {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only the first call sets the contexts; later calls return here even if given a different
        // Context.
        if (isInit) {
            return;
        }
        isInit = true;

        // 初始化url工具ApplicationContext
        EmResponseCall.setContext(context.getApplicationContext());
        // Like EmResponseCall above, this helper gets the application context, so the caller's
        // Activity or Service is not retained.
        EmDeviceUtil.setContext(context.getApplicationContext());
    }

    public static void setUserId(String userId) {
        Exist.started();
        // A non-empty value wins in getUserId; null or empty makes it derive one.
        EmConfig.userId = userId;
    }

    public static void putTotalNumber(String placeId, int totalNumber) {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (totalNumberMap != null) {
            totalNumberMap.put(placeId, totalNumber);
        }
    }

    public static int getTotalNumber(String placeId) {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Missing, empty or unknown placeIds give 0: after putTotalNumber("p1", 5), p1 returns 5
        // and p2 returns 0.
        if (TextUtils.isEmpty(placeId) || totalNumberMap == null) {
            return 0;
        }
        if (totalNumberMap.size() == 0) {
            return 0;
        }
        Integer totalNumber = totalNumberMap.get(placeId);
        return totalNumber != null ? totalNumber : 0;
    }

    public static void putEmCustomListener(String placeId, OnEmCustomListener onEmCustomListener) {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Null listeners are ignored, so this cannot clear an existing entry; a non-null one
        // replaces the old entry for that place.
        if (onEmCustomListener != null) {
            onEmCustomListenerMap.put(placeId, onEmCustomListener);
        }
    }

    public static OnEmCustomListener getEmCustomListener(String placeId) {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (onEmCustomListenerMap != null) {
            return onEmCustomListenerMap.get(placeId);
        }
        return null;
    }

    public static int getImageLoaderFactoryType() {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // Glide is checked first, so it wins with 1 when both classes are present;
            // Class.forName throws ClassNotFoundException when a class is absent, which falls
            // through to the next probe.
            Class<?> aClass = Class.forName("com.bumptech.glide.Glide");
            if (aClass != null) {
                return 1;
            }
        } catch (ClassNotFoundException e) {
        }
        try {
            Class<?> aClass = Class.forName("f.i.a.F");
            if (aClass != null) {
                return 2;
            }
        } catch (ClassNotFoundException e) {
        }
        return 0;
    }

    public static String getUserId() {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The result is rebuilt on every call, not cached; an explicit userId short-circuits it.
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        if (TextUtils.isEmpty(channelId)) {
            return "";
        }
        // Example: channelId "abc-12" gives i = 3 and prefix "abc_"; a channelId without a dash
        // yields "".
        int i = channelId.indexOf("-");
        if (i == -1 || channelId.length() <= i) {
            return "";
        }
        String res = channelId.substring(0, i) + "_";
        String imei = DeviceUtil.getImei();
        // With an IMEI the id is prefix + "101" + its md5, else prefix + "102" + the md5 of the
        // Android ID, e.g. "abc_101" followed by the hash.
        if (!TextUtils.isEmpty(imei)) {
            res = res + 101 + EmBase64Utils.md5(imei, "");
        } else {
            String android_id = DeviceUtil.getAndroidID();
            res = res + 102 + EmBase64Utils.md5(android_id, "");
        }
        return res;
    }
}
