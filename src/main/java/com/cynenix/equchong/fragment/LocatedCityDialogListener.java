package com.cynenix.equchong.fragment;

import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.dialog.CityChangeDialog;

/** The answer to "switch to the current city?" in hot mode when the located city is a hot city: yes loads the located city. */
class LocatedCityDialogListener implements CityChangeDialog.OnConfirmListener {
    final BusinessFragment fragment;

    LocatedCityDialogListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean confirm) {
        if (confirm) {
            fragment.onLocatedCityFallback(AppConfig.cityName);
        }
        fragment.cityDialog.dismiss();
    }
}
