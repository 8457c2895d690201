package com.yd.tt;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewVideoAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

/**
 * 头条 (Pangle)'s video adapter. The Pangle SDK is not served and its stand-in in this
 * build has banner and draw-feed ads only, so a request here reports that the network has no such
 * ad and hands on to the next advertiser.
 */
public class TtVideoAdapter extends AdViewVideoAdapter {
    private static final String TAG = "YdSDK-TT-Video";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("头条_5", TtVideoAdapter.class);
        LogcatUtil.d(TAG, "load");
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        disposeError(new YdError(0, "头条 SDK 无此广告类型"));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "20" + error.getCode(), error.getMsg());
        onFailed();
    }
}
