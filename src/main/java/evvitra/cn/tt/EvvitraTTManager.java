package evvitra.cn.tt;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle SDK with the media's Pangle app id.
 */
public class EvvitraTTManager {
    private static EvvitraTTManager instance;
    private String appId;

    public static synchronized EvvitraTTManager getInstance() {
        if (instance == null) {
            instance = new EvvitraTTManager();
        }
        return instance;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
        TTAdSdk.init(application, new TTAdConfig.Builder().appId(appId).build());
    }
}
