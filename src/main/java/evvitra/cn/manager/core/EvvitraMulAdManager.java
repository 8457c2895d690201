/*
 * Sets up the bundled ad SDKs through one shared manager whose methods return that manager for
 * chaining. init stores the Application, initializes the base manager, records which SDKs are
 * present using SdkAvailabilityChecker, then initializes EvvitraCnManager. setAppid, setJDAppId,
 * setTcAppId and setTid then configure single SDKs. Failures are logged, not rethrown. init,
 * setAppid and setTid catch any Throwable, while setJDAppId and setTcAppId catch Exception only.
 */
package evvitra.cn.manager.core;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.jd.ad.sdk.c_2;
import com.meishu.sdk.core.AdSdk;

import evvitra.cn.ad.core.EvvitraCnManager;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.tt.EvvitraTTManager;

public class EvvitraMulAdManager {

    private static EvvitraMulAdManager instance;

    public EvvitraMulAdManager() {
    }

    /**
     * Creates the shared manager lazily under the class lock, so concurrent first calls get the
     * same object.
     */
    public static EvvitraMulAdManager getInstance() {
        synchronized (EvvitraMulAdManager.class) {
            if (instance == null) {
                instance = new EvvitraMulAdManager();
            }
            return instance;
        }
    }

    /**
     * Set by init. The SDK setters pass it on, so calling them before init hands those SDKs a null
     * application.
     */
    private Application application;

    /**
     * The application is stored for the SDK setters below, so init must run before setJDAppId,
     * setTcAppId or setTid. Each block has its own catch, so a failure in the base setup does not
     * stop the EvvitraCnManager init.
     */
    public EvvitraMulAdManager init(Application application) {

        this.application = application;
        try {
            EvvitraBaseADManager.getInstance().init(application);
            // The availability strings are computed once here from the probes, then stored in the
            // base manager as comma-separated ids and names.
            EvvitraBaseADManager.getInstance().setExistString(SdkAvailabilityChecker.getAvailableSdkIds(application));
            EvvitraBaseADManager.getInstance().setThreeExistString(SdkAvailabilityChecker.getAvailableSdkNames(application));
        } catch (RuntimeException e) {
            AppUtil.log("EvvitraMulAdManager", "base=" + e.toString());
        } catch (Throwable throwable) {
            Log.e("EvvitraMulAdManager", "base+" + throwable.toString());
        }

        try {
            EvvitraCnManager.getInstance().init(application);
        } catch (RuntimeException e) {
            AppUtil.log("EvvitraMulAdManager", "C:" + e.toString());
        } catch (Throwable throwable) {
            Log.e("EvvitraMulAdManager", "C+" + throwable.toString());
        }
        // Returns the shared instance rather than this, so chained calls continue on the
        // singleton.
        return instance;
    }

    public EvvitraMulAdManager setAppid(String appid) {
        // An empty id is only logged, and the base manager's app id is left unchanged.
        if (TextUtils.isEmpty(appid)) {
            Log.e("EvvitraMulAdManager", "appId is null");
            return instance;
        }


        try {
            EvvitraBaseADManager.getInstance().setAppId(appid);
        } catch (RuntimeException e) {
            AppUtil.log("EvvitraMulAdManager", "B:" + e.toString());
        } catch (Throwable throwable) {
            Log.e("EvvitraMulAdManager", "B+" + throwable.toString());
        }
        return instance;
    }

    /**
     * 初始化 jd sdk
     *
     * @param appid jd appid
     */
    public EvvitraMulAdManager setJDAppId(String appid) {
        try {
            if (!TextUtils.isEmpty(appid)) {
                // Nothing runs for an empty id. Otherwise a config built from the id and a true
                // flag is passed to the SDK together with the stored application.
                c_2 jadConfig = new c_2.a_2()
                        .a(appid)
                        .a(true)
                        .a();
                com.jd.ad.sdk.a_2.a(application, jadConfig);
            }
        } catch (Exception e) {
            Log.e("ADManager", "Throwable+" + e.toString());
        }
        return instance;
    }

    /**
     * 初始化 meishu sdk
     *
     * @param appid meishu appid
     */
    public EvvitraMulAdManager setTcAppId(String appid) {
        try {
            if (!TextUtils.isEmpty(appid)) {
                // Debug mode is switched on before init and the download mode is set after it. An
                // empty id skips all three calls.
                AdSdk.setDebug(true);
                AdSdk.init(application,
                        appid,
                        false,
                        true);
                AdSdk.setDownloadMode(0);
            }
        } catch (Exception e) {
            Log.e("ADManager", "Throwable+" + e.toString());
        }
        return instance;
    }

    /**
     * 初始化 tt sdk
     *
     * @param tid tt sdk 的 id
     */
    public EvvitraMulAdManager setTid(String tid) {
        // An empty id is logged and the tt SDK is left uninitialized.
        if (TextUtils.isEmpty(tid)) {
            Log.e("EvvitraMulAdManager", "tid is null");
            return instance;
        }


        try {
            EvvitraTTManager.getInstance().init(application, tid);
        } catch (RuntimeException e) {
            AppUtil.log("EvvitraMulAdManager", "T:" + e.toString());
        } catch (Throwable throwable) {
            Log.e("EvvitraMulAdManager", "T+" + throwable.toString());
        }

        return instance;
    }


}
