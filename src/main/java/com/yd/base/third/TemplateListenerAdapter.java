package com.yd.base.third;

import android.view.View;

import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdTemplate;

import java.util.List;

/**
 * Hands the template views and their failure to HDADManager's template callbacks.
 */
class TemplateListenerAdapter implements YdTemplate.TemplateListener {
    private final HDADManager manager;

    TemplateListenerAdapter(HDADManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdReceived(List<View> views) {
        manager.onAdNativeTemplateReceived(views);
    }

    @Override
    public void onAdFailed(YdError error) {
        manager.onAdNativeTemplateFailed(error);
    }

    @Override
    public void onAdDisplay(List<View> views) {
    }

    @Override
    public void onAdClick(int position, String tag) {
    }

    @Override
    public void onAdClose(View view) {
    }
}
