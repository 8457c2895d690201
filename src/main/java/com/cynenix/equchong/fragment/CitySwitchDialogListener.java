package com.cynenix.equchong.fragment;

import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.dialog.CityChangeDialog;

/** The answer to "switch to the current city?" in hot mode when the located city is no hot city: yes loads the located city. */
class CitySwitchDialogListener implements CityChangeDialog.OnConfirmListener {
    final BusinessFragment fragment;

    CitySwitchDialogListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean confirm) {
        if (confirm) {
            fragment.onLocatedCityChosen(AppConfig.cityName);
        }
        fragment.cityDialog.dismiss();
    }
}
