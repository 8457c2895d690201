package com.yd.task.lucky.module.dialog.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.yd.base.pojo.AdPoJo;
import com.yd.base.third.YdAdManager;
import com.yd.task.lucky.R;

/**
 * The draw dialog's template ad, offSet pixels narrower than the screen.
 */
public class AdViewHolder {
    private final RelativeLayout adRelativeLayout;
    private final int offSet;
    private YdAdManager ydAdManager;

    public AdViewHolder(View view, int offSet) {
        this.adRelativeLayout = view.findViewById(R.id.ad_rl);
        this.offSet = offSet;
    }

    public void requestNativeTemplateAd(AdPoJo adPoJo) {
        if (adPoJo == null || TextUtils.isEmpty(adPoJo.nativeTemplateMedia) || adRelativeLayout == null) {
            return;
        }
        ydAdManager = new YdAdManager();
        ydAdManager.requestNativeTemplate(adRelativeLayout, adPoJo.nativeTemplateMedia, offSet, 1.32f);
    }

    public void destroy() {
        if (ydAdManager != null) {
            ydAdManager.destroyNativeTemplate();
        }
    }
}
