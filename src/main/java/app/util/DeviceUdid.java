/*
 * Produces a device identifier string, keeps it in a static field, and persists it under
 * UDID_PREF_KEY in the "jadyunsdk" preferences. resolveUdid checks the field, then the
 * preferences. On a miss, or when caching is bypassed, fallbackUdid builds a new value through
 * storeUdid and generateUdid, which overwrites both the field and the stored copy. The head prefix
 * is applied only when a new value is generated, so a stored value comes back unchanged whatever
 * head is passed.
 */
package app.util;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public class DeviceUdid {

    public static final String UDID_PREF_KEY = "JADYUN_UDID";
    /**
     * Volatile so that the unlocked first check in resolveUdid sees a value written by another
     * thread.
     */
    public static volatile String cachedUdid=null;

    public DeviceUdid() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUdid(String head) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return  resolveUdid(head,true);
    }

    //获取UDID
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUdid() {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return resolveUdid("",true);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUdid(boolean cache) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return resolveUdid("",cache);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String resolveUdid(String head,boolean cache) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // With cache false, a new value is generated every time and replaces the stored one, so
        // later cached calls return it.
        if(!cache){
            return fallbackUdid(head);
        }
        if (cachedUdid == null) {
            // Double-checked locking: only the first caller reads preferences, and later callers
            // return the field without locking.
            synchronized(DeviceUdid.class) {
                if (cachedUdid == null) {
                    String udidFromStorage = SharedPrefsHelper.getInstance( "jadyunsdk").getString(UDID_PREF_KEY, null);
                    if (udidFromStorage != null) {
                        cachedUdid = udidFromStorage;
                    }else{
                        // Generating while the lock is held makes concurrent first callers wait,
                        // and they then find cachedUdid already set by storeUdid.
                        return fallbackUdid(head);
                    }
                }
            }
        }
        return cachedUdid;
    }

    public static String fallbackUdid(String prefix){
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String udid = "";
        try {
            String deviceId = getAndroidId();
            if(!TextUtils.isEmpty(deviceId)){
                // The appended digit records the source: 2 for ANDROID_ID and 9 otherwise. For
                // example, head "A" gives "A2" followed by 32 hex characters.
                return storeUdid(prefix + "2", deviceId);
            }
        } catch (Exception ignore) {}
        return storeUdid(prefix + "9", udid);
    }

    public static String storeUdid(String prefix, String seed) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String udid;
        udid = generateUdid(prefix, seed);
        cachedUdid = udid;
        SharedPrefsHelper.getInstance( "jadyunsdk").putString(UDID_PREF_KEY, udid);
        return udid;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(){
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String androidID =
                Settings.Secure.getString(
                        AppContext.get().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        // This specific value is treated as absent, which sends callers to the random-UUID path.
        if("9774d56d682e549c".equals(androidID)){
            return "";
        }else {
            return androidID==null?"":androidID;
        }
    }



    //拼装UDID
    public static String generateUdid(String prefix,String seed) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // An empty seed gives a random UUID that differs on every generation. A non-empty seed
        // gives a name-based UUID, so the same ANDROID_ID always yields the same 32 hex characters
        // once the dashes are removed.
        if (seed.equals("")) {
            String uid = UUID.randomUUID().toString().replace("-", "");
            uid = prefix + uid;
            return uid;
        } else {
            String uid = UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "");
            uid = prefix + uid;
            return uid;
        }
    }


}
