package evvitra.cn.ad.core;

import android.app.Application;

import evvitra.cn.base.utils.AppUtil;

/**
 * The SDK's own ads: they need nothing but the application, kept for their views.
 */
public class EvvitraCnManager {
    private static EvvitraCnManager instance;
    private Application application;

    public static synchronized EvvitraCnManager getInstance() {
        if (instance == null) {
            instance = new EvvitraCnManager();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        AppUtil.log("EvvitraCnManager", "init " + application.getPackageName());
    }
}
