package com.welvarix.sys.ces.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.welvarix.sys.ces.SdkInfoProvider;
import com.welvarix.sys.ces.out.ISdkInfo;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class DeviceInfoUtils {
    // Cached battery capacity; negative until it has been read once.
    private static double batteryCapacity = -1.0;

    static {
        Exist.started();
    }

    public DeviceInfoUtils() {
    }

    /**
     * Short form without daylight time (0 is TimeZone.SHORT), e.g. "GMT+08:00". Returns "" on
     * failure.
     */
    public static String getTimeZoneName() {
        String timeZoneName;
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String str = "";
        try {
            timeZoneName = TimeZone.getDefault().getDisplayName(false, 0);
        } catch (Throwable th) {
            timeZoneName = "";
        }
        return timeZoneName != null ? timeZoneName.trim() : str;
    }

    @SuppressLint({"MissingPermission"})
    public static String getDeviceId(Context context) {
        String deviceId;
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ISdkInfo sdkInfo = SdkInfoProvider.getSdkInfo();
        String str = "";
        if (sdkInfo != null) {
            try {
                deviceId = sdkInfo.getDeviceId();
            } catch (Throwable th) {
                deviceId = "";
            }
        } else {
            deviceId = str;
        }
        return deviceId != null ? deviceId.trim() : str;
    }

    /**
     * Returns "" when no info object is available or the call throws. Unlike its siblings, the
     * result is not trimmed.
     */
    public static String getMacAddress() {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String str = "";
        try {
            ISdkInfo sdkInfo = SdkInfoProvider.getSdkInfo();
            if (sdkInfo != null) {
                str = sdkInfo.getHardwareAddress();
            }
        } catch (Throwable th) {
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str != null ? str : "");
        return sb.toString();
    }

    @SuppressLint({"MissingPermission"})
    public static String getSubscriberId(Context context) {
        String subscriberId;
        Exist.started();
        ISdkInfo sdkInfo = SdkInfoProvider.getSdkInfo();
        if (sdkInfo != null) {
            try {
                subscriberId = sdkInfo.getSubscriberId();
            } catch (Throwable th) {
                subscriberId = null;
            }
        } else {
            subscriberId = null;
        }
        return subscriberId == null ? "" : subscriberId.trim();
    }

    /**
     * Built as language_country, e.g. "en_US". A locale with no country gives "fr_". Returns "" on
     * failure.
     */
    public static String getLocale(Context context) {
        String localeName;
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            StringBuilder builder = new StringBuilder();
            builder.append(locale.getLanguage());
            builder.append("_");
            builder.append(locale.getCountry());
            localeName = builder.toString();
        } catch (Throwable th) {
            localeName = null;
            return localeName == null ? "" : localeName.trim();
        }
        return localeName == null ? "" : localeName.trim();
    }

    /**
     * "android_id" is the Settings.Secure key for the Android ID. A missing value or a failed
     * lookup gives "".
     */
    public static String getAndroidId(Context context) {
        String androidId;
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Throwable th) {
            androidId = null;
            return androidId == null ? "" : androidId.trim();
        }
        return androidId == null ? "" : androidId.trim();
    }

    /**
     * Reads PowerProfile's "battery.capacity" once and returns it truncated, e.g. 3000.0 becomes
     * "3000".
     */
    public static String getBatteryCapacity(Context context) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        int capacity = 0;
        // Any stored value of 0 or more counts as cached. This includes the 0 stored after a
        // failed read, so the reflection is never retried.
        if (batteryCapacity >= 0.0d) {
            capacity = (int) batteryCapacity;
        } else {
            double d = 0.0d;
            try {
                Class clsPowerProfile = Class.forName("com.android.internal.os.PowerProfile");
                Object objPowerProfile = clsPowerProfile.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
                Method methodGetAveragePower = clsPowerProfile.getDeclaredMethod("getAveragePower", new Class[]{String.class});
                methodGetAveragePower.setAccessible(true);
                d = ((Double) methodGetAveragePower.invoke(objPowerProfile, new Object[]{"battery.capacity"})).doubleValue();
            } catch (Throwable th) {
            }
            batteryCapacity = d;
            capacity = (int) batteryCapacity;
        }
        return Integer.toString(capacity);
    }
}
