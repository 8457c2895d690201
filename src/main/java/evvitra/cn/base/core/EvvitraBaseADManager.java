package evvitra.cn.base.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.List;

import evvitra.cn.base.interfaces.LoadEvvitraRuleCallBack;
import evvitra.cn.base.javabean.EvvitraRuleJavabean;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ObjectSaveUtil;
import evvitra.cn.oa.core.EvvitraOaManager;

/**
 * The SDK's shared state: the application, the media app id, the app and device fields sent with
 * each request, the installed ad networks, and the slot rules fetched from the SDK server.
 */
public class EvvitraBaseADManager {
    private static final String TAG = "EvvitraBaseADManager";
    private static final String SDK_VERSION = "1.0.0";
    private static EvvitraBaseADManager instance;
    private static AppInfo appInfo;
    private static DeviceInfo deviceInfo = new DeviceInfo();
    private static boolean sdkDebug = false;
    /** The rules last fetched (or read back from evvitra_rules_json). */
    public static EvvitraRuleJavabean evvitraRuleJavabeans;

    private Application application;
    private String appId;
    private String existString = "";
    private String threeExistString = "";
    public LoadEvvitraRuleCallBack loadEvvitraRuleCallBack;
    public EvvitraSharedPreferencesManagers evvitraSharedPreferencesManagers;

    /** Where a rule applies: the game centre, the H5 games, the mediation slots. */
    public enum HttpMethodType {
        GA, Hi, MA
    }

    public static synchronized EvvitraBaseADManager getInstance() {
        if (instance == null) {
            instance = new EvvitraBaseADManager();
        }
        return instance;
    }

    /**
     * Reads the app and device fields, the saved rules and the OAID. The crash log is the host's
     * choice (CrashReporter.getInstance().init).
     */
    public void init(Application application) {
        this.application = application;
        evvitraSharedPreferencesManagers = new EvvitraSharedPreferencesManagers(application);
        String version = "";
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            AppUtil.log(TAG, "versionName:" + e);
        }
        appInfo = new AppInfo(String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager())), application.getPackageName(), version);
        deviceInfo.setOsv(Build.VERSION.RELEASE);
        deviceInfo.setMake(Build.MANUFACTURER);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setAnid(Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        deviceInfo.setScreen(metrics.widthPixels, metrics.heightPixels);
        deviceInfo.setUserAgent(System.getProperty("http.agent"));
        deviceInfo.setOaid(evvitraSharedPreferencesManagers.getOaid());
        Object saved = ObjectSaveUtil.readObject(application, "evvitra_rules_json");
        if (saved instanceof EvvitraRuleJavabean) {
            evvitraRuleJavabeans = (EvvitraRuleJavabean) saved;
        }
        EvvitraOaManager.getInstance().init(application, new OaidCallback(this));
    }

    public Application getApplication() {
        return application;
    }

    static Context getContext(EvvitraBaseADManager manager) {
        return manager.application;
    }

    /** Ids of the ad networks found in the app, sent to the server with the rule request. */
    public void setExistString(String existString) {
        this.existString = existString;
    }

    public void setThreeExistString(String threeExistString) {
        this.threeExistString = threeExistString;
    }

    /** Sets the media app id and fetches its slot rules. */
    public void setAppId(String appId) {
        this.appId = appId;
        if (application != null) {
            EvvitraHttpUtil.loadRule(application, appId, existString, EvvitraRuleJavabean.class, new RuleCallback(this));
        }
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The slot id that the rules give for this id, kind and ad type; the id itself when no rule
     * names it (rules not fetched yet, or a plain slot id). An empty id stays empty.
     */
    public String checkRule(String id, HttpMethodType type, int adType) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        String kind;
        switch (HttpMethodTypeSwitchMap.$SwitchMap$evvitra$cn$base$core$EvvitraBaseADManager$HttpMethodType[type.ordinal()]) {
            case 1:
                kind = "GA";
                break;
            case 2:
                kind = "Hi";
                break;
            default:
                kind = "MA";
                break;
        }
        if (evvitraRuleJavabeans != null && evvitraRuleJavabeans.getData() != null) {
            List<EvvitraRuleJavabean.DataBean> rules = evvitraRuleJavabeans.getData();
            for (EvvitraRuleJavabean.DataBean rule : rules) {
                if (id.equals(rule.getId()) && kind.equals(rule.getType()) && rule.getAdtype() == adType) {
                    AppUtil.log(TAG, "checkRule " + id + " -> " + rule.getTagid());
                    return rule.getTagid() == null ? "" : rule.getTagid();
                }
            }
        }
        return id;
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static String getVersionName() {
        return SDK_VERSION;
    }

    public static boolean isSDKDebug() {
        return sdkDebug;
    }
}
