package com.yd.activity.activity;

import com.yd.base.base.BaseActivity;
import com.yd.base.third.HDADManager;

/**
 * The task centre's screens: the SDK's base screen with one ad manager that its lists and
 * dialogs share (released with the screen).
 */
public abstract class BaseCustomActivity extends BaseActivity {
    private HDADManager adManager;

    public HDADManager getAdManager() {
        if (adManager == null) {
            adManager = new HDADManager();
        }
        return adManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.destroy();
        }
    }
}
