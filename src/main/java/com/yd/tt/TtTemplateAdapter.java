package com.yd.tt;

import android.content.Context;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewTemplateAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

/**
 * 头条 (Pangle)'s template adapter. The Pangle SDK is not served and its stand-in in this
 * build has banner and draw-feed ads only, so a request here reports that the network has no such
 * ad and hands on to the next advertiser.
 */
public class TtTemplateAdapter extends AdViewTemplateAdapter {
    private static final String TAG = "YdSDK-TT-Template";

    public static void load(AdViewAdRegistry registry, Context context) {
        registry.registerClass("头条_10", TtTemplateAdapter.class);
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
