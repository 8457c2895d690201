package com.yd.s2s;

import android.content.Context;
import android.view.View;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewNativeAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.common.pojo.YdNativePojo;

import java.util.ArrayList;
import java.util.Collections;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Own (S2S) self-render native ads: one YdNativePojo per material; display() makes the host's container open the material's page.
 */
public class S2SNativeAdapter extends AdViewNativeAdapter implements S2SMaterials.Receiver, CommLayoutHelper.ViewListener {
    private static final String TAG = "YdSDK-S2S-Native";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("s2s_3", S2SNativeAdapter.class);
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (activityRef == null || activityRef.get() == null) {
            disposeError(new YdError("未能获取到上下文"));
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        S2SMaterials.load(this, this);
    }

    @Override
    public void onNone(String error) {
        disposeError(new YdError(0, error));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "210" + error.getCode(), error.getMsg());
        onFailed();
    }

    @Override
    public void onMaterials(List<AdInfoPoJo> list) {
        if (isTimeout) return;
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        List<YdNativePojo> pojos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AdInfoPoJo info = list.get(i);
            YdNativePojo pojo = new S2SNativePojo(info, i, this);
            pojo.title = info.title;
            pojo.desc = info.desc;
            pojo.iconUrl = info.iconUrl;
            pojo.imgUrl = info.imgUrl;
            pojo.imgList = Collections.singletonList(info.imgUrl);
            pojo.btnText = info.btnText;
            pojo.uuid = uuid;
            pojos.add(pojo);
        }
        onYdAdSuccess(pojos);
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onAdClick(String clickUrl) {
        ReportHelper.getInstance().reportClick(key, uuid, ration);
        onYdAdClick(0, clickUrl);
    }

    @Override
    public void onFailed(String error) {
        disposeError(new YdError(0, error));
    }

    static final class S2SNativePojo extends YdNativePojo implements View.OnClickListener {
        private final AdInfoPoJo info;
        private final S2SNativeAdapter owner;

        S2SNativePojo(AdInfoPoJo info, int position, S2SNativeAdapter owner) {
            super(info, position, false, owner);
            this.info = info;
            this.owner = owner;
        }

        @Override
        public void display(NativeAdContainer adContainer, AdViewNativeListener adViewNativeListener) {
            super.display(adContainer, adViewNativeListener);
            adContainer.setOnClickListener(this);
            if (!isReportExposure) {
                isReportExposure = true;
                ReportHelper.getInstance().reportValidExposure(owner.key, owner.uuid, owner.ration);
            }
        }

        @Override
        public void onClick(View v) {
            ReportHelper.getInstance().reportClick(owner.key, owner.uuid, owner.ration);
            if (adListener != null) adListener.onAdClick(index, info.clickUrl);
        }
    }
}
