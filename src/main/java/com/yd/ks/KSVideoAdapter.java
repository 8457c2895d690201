package com.yd.ks;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewVideoAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

/**
 * 快手's video adapter. The 快手 SDK is not part of this build (YdConfig registers
 * this adapter only when it finds com.kwad.sdk.api.KsAdSDK), so a request here reports the missing network
 * and hands on to the next advertiser.
 */
public class KSVideoAdapter extends AdViewVideoAdapter {
    private static final String TAG = "YdSDK-KS-Video";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("快手_5", KSVideoAdapter.class);
        LogcatUtil.d(TAG, "load");
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        disposeError(new YdError(0, "快手 SDK 未集成"));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "20" + error.getCode(), error.getMsg());
        onFailed();
    }
}
