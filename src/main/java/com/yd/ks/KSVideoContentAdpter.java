package com.yd.ks;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewVideoContentAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

/**
 * 快手's videocontent adapter: the ration's position's content page (KsAdSDK's loader), whose
 * fragment goes to the host. A position without a page hands on to the next advertiser.
 */
public class KSVideoContentAdpter extends AdViewVideoContentAdapter {
    private static final String TAG = "YdSDK-KS-VideoContent";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("快手_13", KSVideoContentAdpter.class);
        LogcatUtil.d(TAG, "load");
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        long posId;
        try {
            posId = Long.parseLong(adPlace.adPlaceId);
        } catch (NumberFormatException e) {
            disposeError(new YdError(0, "广告位ID无效"));
            return;
        }
        KsAdSDK.init(activityRef.get(), new SdkConfig.Builder().appId(adPlace.appId).build());
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(posId).build());
        if (contentPage == null) {
            disposeError(new YdError(0, "广告位ID无效"));
            return;
        }
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        onSuccess();
        if (listener != null) {
            listener.onFragmentLoad(contentPage.getFragment());
        }
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "20" + error.getCode(), error.getMsg());
        onFailed();
    }
}
