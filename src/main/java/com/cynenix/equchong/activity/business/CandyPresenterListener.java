package com.cynenix.equchong.activity.business;

import com.cynenix.equchong.presenter.CandyPresenter;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The quantity and total in candy (beans) after a change are shown. */
class CandyPresenterListener implements CandyPresenter.OnCandyListener {
    final SubmitOrderActivity orderActivity;

    CandyPresenterListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onCandy(int quantity, int total) {
        orderActivity.showCount(quantity, total);
    }
}
