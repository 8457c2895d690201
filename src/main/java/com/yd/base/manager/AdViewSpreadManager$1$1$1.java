package com.yd.base.manager;

import android.view.View;

import com.yd.common.helper.CommLayoutHelper;
import com.yd.config.exception.YdError;

/**
 * The own materials of a spread ration, laid out: shown in the container with the "AD" label.
 */
class AdViewSpreadManager$1$1$1 implements CommLayoutHelper.ViewListener {
    final AdViewSpreadManager$1$1 outer;

    AdViewSpreadManager$1$1$1(AdViewSpreadManager$1$1 listener) {
        this.outer = listener;
    }

    @Override
    public void onViewCreated(View view) {
        AdViewSpreadManager manager = outer.runnable.manager;
        if (manager.viewGroup == null) {
            return;
        }
        manager.viewGroup.addView(AdViewSpreadManager.createAdLayout(manager, manager.contextRef.get(), view));
        manager.isResultReturn = true;
        if (AdViewSpreadManager.getSpreadListener(manager) != null) {
            AdViewSpreadManager.getSpreadListener(manager).onAdDisplay();
        }
    }

    @Override
    public void onAdClick(String clickUrl) {
        AdViewSpreadManager manager = outer.runnable.manager;
        if (AdViewSpreadManager.getSpreadListener(manager) != null) {
            AdViewSpreadManager.getSpreadListener(manager).onAdClick(clickUrl);
        }
    }

    @Override
    public void onFailed(String error) {
        AdViewSpreadManager manager = outer.runnable.manager;
        if (AdViewSpreadManager.getSpreadListener(manager) != null) {
            AdViewSpreadManager.getSpreadListener(manager).onAdFailed(new YdError(error));
        }
    }
}
