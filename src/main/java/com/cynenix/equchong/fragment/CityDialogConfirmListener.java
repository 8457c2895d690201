package com.cynenix.equchong.fragment;

import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.dialog.CityChangeDialog;

/** The answer to "switch to the current city?" in hot mode with a located Tianjin: yes loads the located city. */
class CityDialogConfirmListener implements CityChangeDialog.OnConfirmListener {
    final BusinessFragment fragment;

    CityDialogConfirmListener(BusinessFragment fragment) {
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
