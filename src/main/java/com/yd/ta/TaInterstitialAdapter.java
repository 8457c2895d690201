package com.yd.ta;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewInterstitialAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

/**
 * 推啊's interstitial adapter. The 推啊 SDK is not part of this build (YdConfig registers
 * this adapter only when it finds com.mediamain.android.nativead.Ad), so a request here reports the missing network
 * and hands on to the next advertiser.
 */
public class TaInterstitialAdapter extends AdViewInterstitialAdapter {
    private static final String TAG = "YdSDK-TA-Interstitial";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("推啊_2", TaInterstitialAdapter.class);
        LogcatUtil.d(TAG, "load");
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        disposeError(new YdError(0, "推啊 SDK 未集成"));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "20" + error.getCode(), error.getMsg());
        onFailed();
    }

    @Override
    public void show() {
        disposeError(new YdError(0, "没有可展示的广告"));
    }
}
