/*
 * Resolves the device OAID and caches it in a volatile static. getOaid returns the cache and, when
 * it is empty, calls requestOaid, which first reads a stored value and otherwise starts a
 * background task that picks a vendor provider from Build.MANUFACTURER, saves any non-empty result
 * and notifies the callback. Because the lookup is asynchronous, an early getOaid can return an
 * empty string while the real value arrives later.
 */
package com.kwad.sdk.core.oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.oaid.provider.AsusOaidProvider;
import com.kwad.sdk.core.oaid.provider.GenericOaidProvider;
import com.kwad.sdk.core.oaid.provider.HuaweiOaidProvider;
import com.kwad.sdk.core.oaid.provider.LenovoOaidProvider;
import com.kwad.sdk.core.oaid.provider.MeizuOaidProvider;
import com.kwad.sdk.core.oaid.provider.NubiaOaidProvider;
import com.kwad.sdk.core.oaid.provider.OppoOaidProvider;
import com.kwad.sdk.core.oaid.provider.SamsungOaidProvider;
import com.kwad.sdk.core.oaid.provider.VivoOaidProvider;
import com.kwad.sdk.core.oaid.provider.XiaomiOaidProvider;
import com.kwad.sdk.utils.OaidStorage;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.reflect.Method;
import java.util.Locale;

public class OaidHelper {
  /**
   * Empty means not yet known; written by requestOaid and by the worker, read from any thread.
   */
  private static volatile String oaid = "";
  /**
   * True while a background lookup runs; set under the class lock and cleared by the worker.
   */
  private static volatile boolean requested;

  private static OaidCallback callback;

  /**
   * get oaid
   */
  public static String getOaid() {
    if (TextUtils.isEmpty(oaid)) {
      requestOaid(KsAdSDKImpl.get().getContext());
    }
    return oaid;
  }

  /**
   * request oaid
   *
   * @param context context
   */
  public static synchronized void requestOaid(@Nullable Context context) {
    // Set just before the background task and cleared by it, so only one request runs at a time
    // and a call that found no context is tried again later.
    if (requested) {
      return;
    }
    if (!TextUtils.isEmpty(oaid)) {
      return;
    }
    if (context == null) {
      context = KsAdSDKImpl.get().getContext();
    }
    if (context == null) {
      return;
    }
    // try the stored oaid first
    oaid = OaidStorage.readOaid(context);
    if (!TextUtils.isEmpty(oaid)) {
      return;
    }
    // request asynchronously with the application context
    final Context appContext = context.getApplicationContext();
    requested = true;
    ThreadUtils.execute(new Runnable() {
      @Override
      public void run() {
        int oaidType;
        // Locale.ROOT keeps upper-casing independent of the device locale, so names containing an
        // i, such as "XIAOMI", still match under a Turkish locale.
        final String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        // The manufacturer maps to a type code, then the code to a provider; for example "ONEPLUS"
        // gives 4, which the second switch sends to OppoOaidProvider.
        switch (manufacturer) {
          case "HUAWEI":
            oaidType = 0;
            break;
          case "XIAOMI":
            oaidType = 1;
            break;
          case "BLACKSHARK":
            oaidType = 2;
            break;
          case "VIVO":
            oaidType = 5;
            break;
          case "OPPO":
            oaidType = 3;
            break;
          case "ONEPLUS":
            oaidType = 4;
            break;
          case "LENOVO":
            oaidType = 6;
            break;
          case "MOTOROLA":
            oaidType = 7;
            break;
          case "MEIZU":
            oaidType = 8;
            break;
          case "NUBIA":
            oaidType = 9;
            break;
          case "SAMSUNG":
            oaidType = 10;
            break;
          case "ASUS":
            oaidType = 11;
            break;
          case "ZTE":
            oaidType = 12;
            break;
          case "FREEMEOS":
            oaidType = 13;
            break;
          case "SSUI":
            oaidType = 14;
            break;
          default:
            oaidType = -1;
            break;
        }
        // Several codes share one provider: 1 and 2 Xiaomi, 3 and 4 Oppo, 6 and 7 Lenovo, 12 to 14
        // generic.
        switch (oaidType) {
          case 0:
            oaid = new HuaweiOaidProvider(appContext).getOaid();
            break;
          case 1:
          case 2:
            oaid = new XiaomiOaidProvider(appContext).getOaid();
            break;
          case 3:
          case 4:
            oaid = new OppoOaidProvider(appContext).getOaid();
            break;
          case 5:
            oaid = new VivoOaidProvider(appContext).getOaid();
            break;
          case 6:
          case 7:
            oaid = new LenovoOaidProvider(appContext).getOaid();
            break;
          case 8:
            oaid = new MeizuOaidProvider(appContext).getOaid();
            break;
          case 9:
            oaid = new NubiaOaidProvider(appContext).getOaid();
            break;
          case 10:
            oaid = new SamsungOaidProvider(appContext).getOaid();
            break;
          case 11:
            oaid = new AsusOaidProvider(appContext).getOaid();
            break;
          case 12:
          case 13:
          case 14:
            oaid = new GenericOaidProvider(appContext).getOaid();
            break;
          default:
            // unknown manufacturer: use the generic provider on FreemeOS or SSUI builds
            if (!isFreemeOs() && !isSsui()) {
              // Neither property matched, so oaid keeps the empty value read from storage.
              break;
            }
            oaid = new GenericOaidProvider(appContext).getOaid();
            break;
        }
        KsLogger.log("OAIDHelper", "manufacturer:" + manufacturer + "--OAID:" + oaid);
        // Only a non-empty value is saved, so a failed lookup never overwrites storage and a later
        // requestOaid queries the device again.
        if (!TextUtils.isEmpty(oaid)) {
          OaidStorage.saveOaid(appContext, oaid);
        }
        // The callback runs even when nothing was found, receiving the empty value.
        notifyCallback();
        // Cleared after the callback, so a requestOaid made from inside the callback returns at
        // once.
        requested = false;
      }
    });
  }

  /**
   * Calls the hidden SystemProperties.get(key, default) by reflection with "unknown" as the
   * default; a null name or any reflection failure gives null.
   */
  @SuppressLint("PrivateApi")
  private static String getSystemProperty(String propName) {
    if (propName == null) {
      return null;
    }
    String retValue = null;
    try {
      Class<?> sysClassName = Class.forName("android.os.SystemProperties");
      Method method = sysClassName.getMethod("get", String.class, String.class);
      // get is static, so the receiver is ignored and passing the Class object works.
      retValue = (String) method.invoke(sysClassName, propName, "unknown");
    } catch (Exception e) {
      KsLogger.printStackTrace(e);
    }
    return retValue;
  }

  private static boolean isFreemeOs() {
    String freemeos = getSystemProperty("ro.build.freeme.label");
    // True only when the label equals FREEMEOS, ignoring case.
    return !TextUtils.isEmpty(freemeos) && freemeos.equalsIgnoreCase("FREEMEOS");
  }

  private static boolean isSsui() {
    String ssui = getSystemProperty("ro.ssui.product");
    // Any value other than empty or the "unknown" default counts as SSUI.
    return !TextUtils.isEmpty(ssui) && !ssui.equalsIgnoreCase("unknown");
  }

  private static void notifyCallback() {
    // Reads the field once so the null check and the call use the same reference.
    OaidCallback callback = OaidHelper.callback;
    if (callback != null) {
      callback.onOaidResult(oaid);
    }
  }

  public interface OaidCallback {
    /**
     * Called on the background task started by requestOaid, not the main thread.
     */
    @WorkerThread
    void onOaidResult(String oaid);
  }
}
