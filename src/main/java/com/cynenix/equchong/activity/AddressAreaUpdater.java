/*
 * Runnable that, when run, writes the activity's province, city and district names into its area
 * text view, which it reaches through the wrapper held in editAddressActionHandler.
 */
package com.cynenix.equchong.activity;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 改变文本状态
 */

class AddressAreaUpdater implements Runnable{

    final EditAddressWrapper editAddressActionHandler;

    AddressAreaUpdater(EditAddressWrapper editAddressActionHandler) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        this.editAddressActionHandler = editAddressActionHandler;
    }

    @Override
    public void run() {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The names are joined with single spaces, so "P", "C" and "D" give "P C D"; a null name
        // is concatenated as the text "null".
        editAddressActionHandler.activity.tv_address_area.setText(editAddressActionHandler.activity.provinceName+" "+editAddressActionHandler.activity.cityName + " " + editAddressActionHandler.activity.districtName);
    }
}
