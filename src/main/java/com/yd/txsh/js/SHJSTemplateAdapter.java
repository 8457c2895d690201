package com.yd.txsh.js;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewTemplateAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

/**
 * SHJS's template adapter. The SHJS SDK is not part of this build (YdConfig registers
 * this adapter only when it finds com.yd.txsh.js.SHJSTemplateAdapter), so a request here reports the missing network
 * and hands on to the next advertiser.
 */
public class SHJSTemplateAdapter extends AdViewTemplateAdapter {
    private static final String TAG = "YdSDK-TXSH-Template";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("SHJS_10", SHJSTemplateAdapter.class);
        LogcatUtil.d(TAG, "load");
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        disposeError(new YdError(0, "SHJS SDK 未集成"));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "20" + error.getCode(), error.getMsg());
        onFailed();
    }
}
