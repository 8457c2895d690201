package com.yd.task.idiom.presenter;

import android.view.View;

import com.yd.base.third.YdAdManager;
import com.yd.config.exception.YdError;

import java.util.List;

/**
 * The template ad: shown in the container when it arrives, the container hidden when it fails.
 */
class IdiomNativeTemplateListener implements YdAdManager.OnNativeTemplateListener {
    private final IdiomPresenter presenter;

    IdiomNativeTemplateListener(IdiomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdDisplay(List<View> ads) {
        if (presenter.getView() != null) {
            presenter.getView().containerRelativeLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailed(YdError error) {
        if (presenter.getView() != null) {
            presenter.getView().containerRelativeLayout().setVisibility(View.GONE);
        }
    }
}
