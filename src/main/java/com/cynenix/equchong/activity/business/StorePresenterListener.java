package com.cynenix.equchong.activity.business;

import com.cynenix.equchong.presenter.StorePresenter;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** Once the share sheet opened, says so. */
class StorePresenterListener implements StorePresenter.OnShareListener {
    final StoreActivity activity;

    StorePresenterListener(StoreActivity storeActivity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = storeActivity;
    }

    @Override
    public void onShared(String text) {
        activity.showMessage("已打开分享");
    }
}
