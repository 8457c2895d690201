/*
 * Keeps a process-wide set of SDK settings and device identity values, each backed by a key in the
 * HDSPUtil key-value store and most of them also cached in a field of the single shared instance.
 * Getters fill an empty or sentinel cache from the store on first use, with a default, and the
 * matching put methods write both the field and the store, so later reads skip the store.
 * putConfig sets the channel and user id together, and a virtual id is derived from the channel
 * and a hashed device id when none is given. The daily video error counter is reset by
 * clearAdVideoConfig and raised by addAdVideoCurrentErrorNum. getDeviceInfoJsonObject builds a
 * fresh JSON description of the device and app on each call without touching the store.
 */
package com.yd.base.helper;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.yd.base.pojo.HDConfigPoJo;
import com.yd.base.pojo.HDStylePoJo;
import com.yd.base.util.HDBase64Utils;
import com.yd.base.util.HDDeviceUtil;
import com.yd.base.util.HDSPUtil;
import com.yd.config.ConfigLib;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 存储数据
 */
public class HDBaseDataStorage {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a partly built object.
     */
    private static volatile HDBaseDataStorage instance;

    /**
     * 渠道
     */
    private String channel;
    /**
     * 用户Id
     */
    private String userId;
    /**
     * 厂商渠道用户 虚拟用户标记前缀
     */
    private String tzUserId;
    /**
     * 域名
     */
    private String domain;
    /**
     * Falls back to "1.4" when nothing is stored.
     */
    private String domainVersion;
    /**
     * 是否开启日志
     */
    private int debug;
    /**
     * 是否已经看过用户协议
     */
    private boolean isChecked;

    /**
     * For these three, -1 means "not loaded yet" and makes the getter go back to the store.
     */
    private int adVideoErrorNum;
    private int adVideoTimeout;
    private int adVideoCurrentErrorNum;

    /**
     * Unlike the other cached fields, getDialogTime never writes this back, so it only holds a
     * value after putDialogTime.
     */
    private int dialogTime;
    /**
     * Zero means not loaded; getSdkType re-reads the store while it stays zero.
     */
    private int sdkType;
    private String marker;
    private String nickName;
    /**
     * Once resolved it is never empty again, so a style saved later is not seen until destroy
     * builds a new instance.
     */
    private String masterColor;
    /**
     * Zero means not loaded, so a stored width of 0 is read from the store on every call.
     */
    private int widthPixel;

    /**
     * Starts the video counters at the -1 sentinel so their first get loads from the store.
     */
    public HDBaseDataStorage() {
        adVideoCurrentErrorNum = -1;
        adVideoErrorNum = -1;
        adVideoTimeout = -1;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static HDBaseDataStorage getInstance() {
        if (instance == null) {
            synchronized (HDBaseDataStorage.class) {
                if (instance == null) {
                    instance = new HDBaseDataStorage();
                }
            }
        }
        return instance;
    }

    /**
     * The next getInstance builds a new object with empty caches, which then reload from the
     * store.
     */
    public void destroy() {
        instance = null;
    }

    public String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = HDSPUtil.getInstance().getString("*R93zYH/FutYBB", "");
        }
        return channel;
    }

    /**
     * Reads the channel field, not getChannel, so a channel must already be cached (by putConfig
     * or an earlier getChannel) for an id to be built. With channel "abc-1", the prefix is "abc_",
     * giving "abc_101" plus the IMEI hash, or "abc_102" plus the Android ID hash when no IMEI is
     * available. A channel with no "-" leaves the id as read from the store.
     */
    public String getVirtualUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = HDSPUtil.getInstance().getString("[EUDffFJ6qjt7{", "");
        }
        if (TextUtils.isEmpty(userId)) {
            if (!TextUtils.isEmpty(channel)) {
                int index = channel.indexOf("-");
                if (index != -1 && channel.length() > index) {
                    String prefix = channel.substring(0, index) + "_";
                    String imei = HDDeviceUtil.getImei();
                    if (!TextUtils.isEmpty(imei)) {
                        userId = prefix + "101" + HDBase64Utils.md5(imei, "");
                    } else {
                        String androidId = HDDeviceUtil.getAndroidID();
                        userId = prefix + "102" + HDBase64Utils.md5(androidId, "");
                    }
                    // Kept, so getTzVirtualUserId (which reads the stored id) has it too.
                    HDSPUtil.getInstance().putString("[EUDffFJ6qjt7{", userId);
                }
            }
        }
        return userId;
    }

    /**
     * Turns the stored virtual id's underscores into dashes, so "abc_101…" is returned as
     * "abc-101…"; the cache is filled only from the store, never from getVirtualUserId directly.
     */
    public String getTzVirtualUserId() {
        if (TextUtils.isEmpty(tzUserId)) {
            tzUserId = HDSPUtil.getInstance().getString("[EUDffFJ6qjt7{", "");
        }
        return tzUserId.replace("_", "-");
    }

    public String getDomain() {
        if (TextUtils.isEmpty(domain)) {
            domain = HDSPUtil.getInstance().getString("Hc9Geu*hHAX?8A", ConfigLib.getServer());
        }
        return domain;
    }

    public String getDomainVersion() {
        if (TextUtils.isEmpty(domainVersion)) {
            domainVersion = HDSPUtil.getInstance().getString("n}inGBYq6A8pd+", "1.4");
        }
        return domainVersion;
    }

    /**
     * putOpt skips null values, so a device field that returns null is left out of the object
     * rather than stored as null. screenSize is the two pixel values joined by "x", such as
     * "1080x1920".
     */
    public JSONObject getDeviceInfoJsonObject() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.putOpt("deviceType", 1);
        jsonObject.putOpt("osType", 1);
        jsonObject.putOpt("osVersionInt", Build.VERSION.SDK_INT);
        jsonObject.putOpt("osVersion", HDDeviceUtil.getDeviceSystemVersion());
        jsonObject.putOpt("brand", HDDeviceUtil.getDeviceBrand());
        jsonObject.putOpt("vendor", HDDeviceUtil.getDeviceMANUFACTURER());
        jsonObject.putOpt("model", HDDeviceUtil.getModel());
        jsonObject.putOpt("imei", HDDeviceUtil.getImei());
        jsonObject.putOpt("androidId", HDDeviceUtil.getAndroidID());
        jsonObject.putOpt("mac", HDDeviceUtil.getMacAddress());
        jsonObject.putOpt("imsi", HDDeviceUtil.getIMSI());
        jsonObject.putOpt("dpi", HDDeviceUtil.dpi());
        int[] screen = HDDeviceUtil.getScreenPx();
        jsonObject.putOpt("screenSize", screen[0] + "x" + screen[1]);
        jsonObject.putOpt("orientation", HDDeviceUtil.getOrientation());
        jsonObject.putOpt("serialNo", HDDeviceUtil.getSerialNumber());
        String networkType = HDDeviceUtil.getNetworkType();
        // Network type strings "1" to "5" map to connection codes 100, 1, 2, 3 and 4; any other
        // string gives 0.
        switch (networkType) {
            case "1":
                jsonObject.putOpt("connectionType", 100);
                break;
            case "2":
                jsonObject.putOpt("connectionType", 1);
                break;
            case "3":
                jsonObject.putOpt("connectionType", 2);
                break;
            case "4":
                jsonObject.putOpt("connectionType", 3);
                break;
            case "5":
                jsonObject.putOpt("connectionType", 4);
                break;
            default:
                jsonObject.putOpt("connectionType", 0);
                break;
        }
        jsonObject.putOpt("ipv4", HDDeviceUtil.getIpAddress());
        jsonObject.putOpt("operateType", HDDeviceUtil.getOperators());
        // The app's package, version name and label sit in a nested "app" object.
        JSONObject appObject = new JSONObject();
        appObject.putOpt("applicationId", HDDeviceUtil.getMyPackageName());
        appObject.putOpt("versionName", HDDeviceUtil.getVersionName());
        appObject.putOpt("label", HDDeviceUtil.getAppName());
        jsonObject.putOpt("app", appObject);
        return jsonObject;
    }

    /**
     * Once setDebug has run, the field decides: only 2 turns logging on. Before that, the stored
     * value is read on every call without caching, and the default of 3 gives false.
     */
    public boolean isDebug() {
        if (debug == 0) {
            int type = HDSPUtil.getInstance().getInt("]FBV3z7?UHTdfX", 3);
            return (type != 1 && type == 2);
        } else {
            return debug == 2;
        }
    }

    public void setDebug(int debug) {
        this.debug = debug;
        HDSPUtil.getInstance().putInt("]FBV3z7?UHTdfX", debug);
    }

    /**
     * Only a true value is cached; while it is false, each call reads the store again.
     */
    public boolean isChecked() {
        if (!isChecked) {
            isChecked = HDSPUtil.getInstance().getBoolean("9p;NMghN$K9LMj", false);
        }
        return isChecked;
    }

    public void putChecked(boolean isChecked) {
        this.isChecked = isChecked;
        HDSPUtil.getInstance().putBoolean("9p;NMghN$K9LMj", isChecked);
    }

    /**
     * The video close time and the enabled-close flag are not cached, so each read goes to the
     * store, with defaults of 0 and false.
     */
    public void putVideoCloseTime(int times) {
        HDSPUtil.getInstance().putInt("#7]nuHAahp3zBe", times);
    }

    public int getVideoCloseTime() {
        return HDSPUtil.getInstance().getInt("#7]nuHAahp3zBe", 0);
    }

    public void putEnabledClose(boolean isChecked) {
        HDSPUtil.getInstance().putBoolean("nbvdkwg]F8W%3t", isChecked);
    }

    public boolean isEnabledClose() {
        return HDSPUtil.getInstance().getBoolean("nbvdkwg]F8W%3t", false);
    }

    /**
     * A zero limit is replaced by 3, the same as the getter's default when nothing is stored.
     */
    public void putAdVideoErrorNum(int num) {
        if (num == 0) {
            num = 3;
        }
        this.adVideoErrorNum = num;
        HDSPUtil.getInstance().putInt("rtngm[9.K2sz", adVideoErrorNum);
    }

    public int getAdVideoErrorNum() {
        if (adVideoErrorNum == -1) {
            adVideoErrorNum = HDSPUtil.getInstance().getInt("rtngm[9.K2sz", 3);
        }
        return adVideoErrorNum;
    }

    /**
     * A zero timeout becomes -1, which is also the not-loaded sentinel, so every getAdVideoTimeout
     * after that goes back to the store.
     */
    public void putAdVideoTimeout(int num) {
        if (num == 0) {
            num = -1;
        }
        this.adVideoTimeout = num;
        HDSPUtil.getInstance().putInt("o;7XYBoiGb{2", adVideoTimeout);
    }

    public int getAdVideoTimeout() {
        if (adVideoTimeout == -1) {
            adVideoTimeout = HDSPUtil.getInstance().getInt("o;7XYBoiGb{2", 15);
        }
        return adVideoTimeout;
    }

    public void addAdVideoCurrentErrorNum() {
        // This loads the stored count when it is not in memory yet, then adds one. The result is
        // clamped to at least 1.
        adVideoCurrentErrorNum = getAdVideoCurrentErrorNum() + 1;
        // Guards against a negative stored count, so after a call the count is at least 1.
        if (adVideoCurrentErrorNum < 1) {
            adVideoCurrentErrorNum = 1;
        }
        // Persisted so the count outlives the process until clearAdVideoConfig sees a new day.
        HDSPUtil.getInstance().putInt("8bU6fHCc#co@", adVideoCurrentErrorNum);
    }

    /**
     * 日期变化时重置已保存的视频错误次数
     */
    public void clearAdVideoConfig() {
        // The day is the year's day and the year, so each new day resets the stored count.
        adVideoCurrentErrorNum = -1;
        Calendar calendar = Calendar.getInstance();
        // Day of year is at most 366, so year*1000 plus it never collides: day 45 of year Y is
        // Y*1000+45.
        int date = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        // With no stored day, the -1 default never matches, so the first run always writes the day
        // and zeroes the count.
        int oldDate = HDSPUtil.getInstance().getInt("b>r46sk.qidt", -1);
        if (oldDate != date) {
            HDSPUtil.getInstance().putInt("b>r46sk.qidt", date);
            // A new day starts with no errors.
            HDSPUtil.getInstance().putInt("8bU6fHCc#co@", 0);
        }
    }

    /**
     * 获取当前视频错误次数
     * */
    public int getAdVideoCurrentErrorNum() {
        // The in-memory count resets to -1 in clearAdVideoConfig, so the next read here reloads
        // the stored value.
        if (adVideoCurrentErrorNum == -1) {
            adVideoCurrentErrorNum = HDSPUtil.getInstance().getInt("8bU6fHCc#co@", 0);
        }
        return adVideoCurrentErrorNum;
    }


    /**
     * Not cached; defaults to false.
     */
    public boolean isActivateBaiDuAnalyse() {
        return HDSPUtil.getInstance().getBoolean("Z,GF4xn?ZDF6", false);
    }

    public void putActivateBaiDuAnalyse(boolean isActivateBaiDuAnalyse) {
        HDSPUtil.getInstance().putBoolean("Z,GF4xn?ZDF6", isActivateBaiDuAnalyse);
    }

    /**
     * Updates the cache too, so getDomain returns this value without reading the store or the
     * ConfigLib default.
     */
    public void putDomain(String urlDomain) {
        domain = urlDomain;
        HDSPUtil.getInstance().putString("Hc9Geu*hHAX?8A", urlDomain);
    }

    public void putDomainVersion(String domainVer) {
        this.domainVersion = domainVer;
        HDSPUtil.getInstance().putString("n}inGBYq6A8pd+", domainVer);
    }

    public void putConfig(HDConfigPoJo pojo) {
        // Saves the config's string form before its fields are applied.
        HDSPUtil.getInstance().putString("vq2Qh,N[twr6iN", pojo.toString());
        String newChannel = pojo.channel;
        String newUserId = pojo.vuid;

        this.channel = newChannel;
        this.userId = newUserId;
        // With a non-empty vuid this returns it unchanged; with an empty one it loads the stored
        // id or builds one from the new channel, as in getVirtualUserId.
        String virtualUserId = getVirtualUserId();

        if (!userId.contains("" + virtualUserId)) {
            HDSPUtil.getInstance().remove("[EUDffFJ6qjt7{");
        }

        // The id kept is the one in force: the given vuid, or the one built from the channel.
        HDSPUtil.getInstance().putString("[EUDffFJ6qjt7{", userId);
        // Stored last, so a later getChannel on a fresh instance loads the channel given here.
        HDSPUtil.getInstance().putString("*R93zYH/FutYBB", newChannel);
    }

    public void putSdkType(int type) {
        this.sdkType = type;
        HDSPUtil.getInstance().putInt("(+4ZV}%xR2H(qR$W", type);
    }

    public int getSdkType() {
        if (sdkType == 0) {
            sdkType = HDSPUtil.getInstance().getInt("(+4ZV}%xR2H(qR$W");
        }
        return sdkType;
    }

    public void putStyle(HDStylePoJo pojo) {
        HDSPUtil.getInstance().putString("q6J+a.nhTQxL7E", pojo.toString());
    }

    /**
     * The stored text must parse as a JSON object; missing keys give false or an empty string, and
     * text that does not parse gives null.
     */
    public HDStylePoJo getStyle() {
        String json = HDSPUtil.getInstance().getString("q6J+a.nhTQxL7E");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean isImmersion = jsonObject.optBoolean("isImmersion");
            String masterColor = jsonObject.optString("masterColor");
            String statusBarColor = jsonObject.optString("statusBarColor");
            HDStylePoJo pojo = new HDStylePoJo(isImmersion, masterColor, statusBarColor);
            return pojo;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * The marker and nickname getters cache only a non-empty value, so an empty one is re-read
     * from the store on each call.
     */
    public void putMarker(String marker) {
        this.marker = marker;
        HDSPUtil.getInstance().putString("K#WrJs*tf4Cg3p", marker);
    }

    public String getMarker() {
        if (TextUtils.isEmpty(marker)) {
            marker = HDSPUtil.getInstance().getString("K#WrJs*tf4Cg3p");
        }
        return marker;
    }

    /**
     * Step count and timestamp are not cached; each read goes to the store and defaults to 0.
     */
    public void setLastSystemStepCounts(long steps) {
        HDSPUtil.getInstance().putLong("D*/tKu==9}B=x3DR", steps);
    }

    public long getLastSystemStepCounts() {
        return HDSPUtil.getInstance().getLong("D*/tKu==9}B=x3DR", 0);
    }

    public void setLastSystemStepTimestamp(long timestamp) {
        HDSPUtil.getInstance().putLong("a>2DD.*+]D[6hZhy", timestamp);
    }

    public long getLastSystemStepTimestamp() {
        return HDSPUtil.getInstance().getLong("a>2DD.*+]D[6hZhy", 0);
    }

    public void putDialogTime(int dialogTime) {
        this.dialogTime = dialogTime;
        HDSPUtil.getInstance().putInt("zar9/;&p[@Yo8D>L", dialogTime);
    }

    /**
     * Passes the zero field as the default, so a missing key reads as 0.
     */
    public int getDialogTime() {
        if (dialogTime != 0) {
            return dialogTime;
        } else {
            return HDSPUtil.getInstance().getInt("zar9/;&p[@Yo8D>L", dialogTime);
        }
    }

    public String getNickName() {
        if (TextUtils.isEmpty(nickName)) {
            nickName = HDSPUtil.getInstance().getString("ffE8@mEp8Yv$");
        }
        return nickName;
    }

    public void putNickName(String nickName) {
        this.nickName = nickName;
        HDSPUtil.getInstance().putString("ffE8@mEp8Yv$", nickName);
    }

    /**
     * An absent style, an empty color or one that Color.parseColor rejects, such as "#12", all
     * give "#2887FF".
     */
    public String getMasterColor() {
        if (TextUtils.isEmpty(masterColor)) {
            HDStylePoJo stylePoJo = HDBaseDataStorage.getInstance().getStyle();
            if (stylePoJo == null) {
                masterColor = "#2887FF";
            } else {
                String masterColorStr = stylePoJo.getMasterColor();
                if (TextUtils.isEmpty(masterColorStr)) {
                    masterColor = "#2887FF";
                } else {
                    masterColor = masterColorStr;
                }
            }
            try {
                Color.parseColor(masterColor);
            } catch (Exception ignored) {
                masterColor = "#2887FF";
            }
        }
        return masterColor;
    }

    public int getWidthPixel() {
        if (widthPixel == 0) {
            widthPixel = HDSPUtil.getInstance().getInt("2c*p$AHgUc3Nqs");
        }
        return widthPixel;
    }

    public void putWidthPixel(int widthPixel) {
        this.widthPixel = widthPixel;
        HDSPUtil.getInstance().putInt("2c*p$AHgUc3Nqs", widthPixel);
    }

    /**
     * The luck wheel's bonus as the screen last counted it (0 when none is stored).
     */
    public float getBonus() {
        // The bonus is stored as text; text that is not a number reads as 0.
        try {
            return Float.parseFloat(HDSPUtil.getInstance().getString("luck_bonus", "0"));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * String.valueOf writes 1.5f as "1.5", which getBonus parses back to the same float.
     */
    public void setBonus(float bonus) {
        HDSPUtil.getInstance().putString("luck_bonus", String.valueOf(bonus));
    }
}
