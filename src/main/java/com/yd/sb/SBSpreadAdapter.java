package com.yd.sb;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewSpreadAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

/**
 * Sigmob's spread adapter. The Sigmob SDK is not part of this build (YdConfig registers
 * this adapter only when it finds com.sigmob.windad.WindAds), so a request here reports the missing network
 * and hands on to the next advertiser.
 */
public class SBSpreadAdapter extends AdViewSpreadAdapter {
    private static final String TAG = "YdSDK-SB-Spread";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("Sigmob_7", SBSpreadAdapter.class);
        LogcatUtil.d(TAG, "load");
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        disposeError(new YdError(0, "Sigmob SDK 未集成"));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "20" + error.getCode(), error.getMsg());
        onFailed();
    }
}
