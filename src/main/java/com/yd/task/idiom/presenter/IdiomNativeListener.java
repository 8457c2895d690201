package com.yd.task.idiom.presenter;

import com.yd.base.third.YdAdManager;
import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;

import java.util.List;

/**
 * The native ad arrived: its first ad fills the ad views.
 */
class IdiomNativeListener implements YdAdManager.OnNativeListener {
    private final IdiomPresenter presenter;

    IdiomNativeListener(IdiomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdDisplay(List<YdNativePojo> data) {
        if (data != null && !data.isEmpty() && !presenter.isLeave()) {
            presenter.loadNativeAd(data.get(0));
        }
    }

    @Override
    public void onAdFailed(YdError error) {
    }
}
