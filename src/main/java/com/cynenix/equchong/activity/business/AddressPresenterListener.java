package com.cynenix.equchong.activity.business;

import com.cynenix.equchong.presenter.AddressPresenter;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The picked delivery address goes onto the order. */
class AddressPresenterListener implements AddressPresenter.OnAddressListener {
    final SubmitOrderActivity orderActivity;

    AddressPresenterListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onAddress(String addrId, String name, String phone, String address) {
        orderActivity.setAddress(addrId, name, phone, address);
    }
}
