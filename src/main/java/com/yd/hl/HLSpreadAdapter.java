package com.yd.hl;

import android.content.Context;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewSpreadAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

/**
 * 汇量's spread adapter. The 汇量 SDK is not part of this build (YdConfig registers
 * this adapter only when it finds com.mintegral.msdk.MIntegralSDK), so a request here reports the missing network
 * and hands on to the next advertiser.
 */
public class HLSpreadAdapter extends AdViewSpreadAdapter {
    private static final String TAG = "YdSDK-HL-Spread";

    public static void load(AdViewAdRegistry registry, Context... contexts) {
        registry.registerClass("汇量_7", HLSpreadAdapter.class);
        LogcatUtil.d(TAG, "load");
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        disposeError(new YdError(0, "汇量 SDK 未集成"));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "20" + error.getCode(), error.getMsg());
        onFailed();
    }
}
