/*
 * Detects which third-party ad SDKs are bundled with the app by touching one class from each. Each
 * is* method builds or calls something from its SDK. A missing library raises an Error such as
 * NoClassDefFoundError, which the Throwable catch turns into false. A RuntimeException from the
 * call itself is logged separately and also gives false. The two get* methods run the probes in a
 * fixed order and join the hits into comma-separated strings, one of numeric ids and one of source
 * names. EvvitraMulAdManager.init stores both strings in the base manager.
 */
package evvitra.cn.manager.core;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.AdView;
import com.bird.angel.AdConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.inmobi.ads.InMobiBanner;
import com.kwad.sdk.api.SdkConfig;
import com.meishu.sdk.core.AdCore;
import com.qq.e.ads.nativ.ADSize;
import com.sigmob.windad.WindAds;
import com.pelridex.sdk.WNAdConfig;

import mobi.oneway.export.Ad.OnewaySdk;

/**
 * 判断sdk是否存在的工具方法
 *
 */
public class SdkAvailabilityChecker {


    /**
     * Log tag shared by every probe.
     */
    private static String TAG = "evvitra.cn.manager.core.a";


    /**
     * 获取当前可用的sdkid集合，以，分割
     */
    public static String getAvailableSdkIds(Context context) {
        // A null context returns the empty string without running any probe.
        String existString = "";
        if (context == null) {
            return existString;
        }
        // Each probe that succeeds appends its id and a comma, in this fixed order. For example,
        // if only the gdt, ks and jd probes succeed, the string becomes "40,145,191," and the
        // final trim gives "40,145,191".
        existString = existString + (isGdtAvailable(context) ? "40," : "");
        existString = existString + (isHyAvailable(context) ? "153," : "");
        existString = existString + (isKsAvailable(context) ? "145," : "");
        existString = existString + (isSigmobAvailable(context) ? "96," : "");
        // isMintegralAvailable always returns false, so 163 never appears.
        existString = existString + (isMintegralAvailable(context) ? "163," : "");
        existString = existString + (isBaiduCoreAvailable(context) ? "173," : "");
        existString = existString + (isYlbAvailable(context) ? "199," : "");
        existString = existString + (isOnewayAvailable(context) ? "200," : "");
        existString = existString + (isJdAvailable(context) ? "191," : "");
        // The hy, AdCore and AdConfig probes feed only this id list. The AdView, inmobi and csj
        // probes feed only the name list.
        existString = existString + (isSdkAgentAvailable(context) ? "171," : "");
        //移除最后的","
        return existString.endsWith(",") ? existString.substring(0, existString.length() - 1) : existString;
    }

    /**
     * 获取当前可用的sdkName集合，以，分割
     */
    public static String getAvailableSdkNames(Context context) {
        String existString = "";
        if (context == null) {
            return existString;
        }
        // Names follow the same pattern as ids. Because mammut is always appended, a non-null
        // context never yields an empty result. For example, with only ks present the string
        // "ks,mammut," is trimmed to "ks,mammut".
        existString = existString + (isBaiduAvailable(context) ? "baidu," : "");
        existString = existString + (isGdtAvailable(context) ? "gdt," : "");
        existString = existString + (isInmobiAvailable(context) ? "inmobi," : "");
        existString = existString + (isKsAvailable(context) ? "ks," : "");
        existString = existString + (isSigmobAvailable(context) ? "sigmob," : "");
        existString = existString + (isCsjAvailable(context) ? "csj," : "");
        existString = existString + (isYlbAvailable(context) ? "ylb," : "");
        existString = existString + (isOnewayAvailable(context) ? "oneway," : "");
        existString = existString + (isJdAvailable(context) ? "jd," : "");
        //基础sdk始终存在
        existString = existString + "mammut,";
        // Always false, so "mintegral" never follows mammut.
        existString = existString + (isMintegralAvailable(context) ? "mintegral," : "");

        //移除最后的","
        return existString.endsWith(",") ? existString.substring(0, existString.length() - 1) : existString;
    }


    public static boolean isBaiduAvailable(Context context) {
        try {
            // The probe builds an AdView on the given context with an empty id and then discards
            // it.
            new AdView(context, "");
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isGdtAvailable(Context context) {
        try {
            // Only the ADSize class is touched, and the context argument is not used.
            new ADSize(-1, -2);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "gdt init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isHyAvailable(Context context) {
        try {
            // This probe calls the SDK's init with the given context and an empty id, so that call
            // repeats on every availability check.
            HyAdXOpenSdk.getInstance().init(context, "");
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "hy init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }


    public static boolean isInmobiAvailable(Context context) {
        try {
            // The probe builds an InMobiBanner with the given context and 0L. The banner is not
            // kept.
            new InMobiBanner(context, 0L);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "imb init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isKsAvailable(Context context) {
        try {
            // The probe builds a config with an empty app id and then discards it. It decides both
            // id 145 and the ks name.
            new SdkConfig.Builder().appId("").build();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "ks init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isSigmobAvailable(Context context) {
        try {
            // The probe calls the WindAds shared accessor and ignores the returned value.
            WindAds.sharedAds();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "sig init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isCsjAvailable(Context context) {
        try {
            // The probe builds an empty AdSlot. It decides only the csj name.
            new AdSlot.Builder().build();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "tt init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isSdkAgentAvailable(Context context) {
        try {
            // The probe builds an AdConfig. It decides only id 171.
            new AdConfig.Builder().build();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "SdkAgent init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isBaiduCoreAvailable(Context context) {
        try {
            // The probe constructs AdCore. It decides only id 173, not the baidu name.
            new AdCore();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isYlbAvailable(Context context) {
        try {
            // The probe constructs WNAdConfig. It decides both id 199 and the ylb name.
            new WNAdConfig();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isOnewayAvailable(Context context) {
        try {
            // The probe constructs OnewaySdk. It decides both id 200 and the oneway name.
            new OnewaySdk();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isJdAvailable(Context context) {
        try {
            // The probe constructs the JD class used by setJDAppId. It decides both id 191 and the
            // jd name.
            new com.jd.ad.sdk.a_2();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "bd init Exception：" + e.toString());
            return false;
        } catch (Throwable throwable) {
            Log.e(TAG, "Throwable+" + throwable.toString());
            return false;
        }
    }

    public static boolean isMintegralAvailable(Context context) {
        // 始终视为不可用
        return false;
    }
}
