package com.yd.base.manager;

import android.view.View;

import com.yd.common.helper.CommLayoutHelper;
import com.yd.config.exception.YdError;

/**
 * The own materials of a screen ration, laid out: shown in the host's view group.
 */
class AdViewScreenManager$2$1$1 implements CommLayoutHelper.ViewListener {
    final AdViewScreenManager$2$1 outer;

    AdViewScreenManager$2$1$1(AdViewScreenManager$2$1 listener) {
        this.outer = listener;
    }

    @Override
    public void onViewCreated(View view) {
        AdViewScreenManager manager = outer.runnable.manager;
        if (manager.viewGroup == null || manager.isResultReturn) {
            return;
        }
        manager.viewGroup.addView(AdViewScreenManager.createAdLayout(manager, manager.contextRef.get(), view));
        manager.isResultReturn = true;
        if (AdViewScreenManager.getScreenListener(manager) != null) {
            AdViewScreenManager.getScreenListener(manager).onAdDisplay();
        }
    }

    @Override
    public void onAdClick(String clickUrl) {
        AdViewScreenManager manager = outer.runnable.manager;
        if (AdViewScreenManager.getScreenListener(manager) != null) {
            AdViewScreenManager.getScreenListener(manager).onAdClick(clickUrl);
        }
    }

    @Override
    public void onFailed(String error) {
        AdViewScreenManager manager = outer.runnable.manager;
        if (AdViewScreenManager.getScreenListener(manager) != null) {
            AdViewScreenManager.getScreenListener(manager).onAdFailed(new YdError(error));
        }
    }
}
