package com.cynenix.equchong.fragment;

import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.dialog.CityChangeDialog;

/** The answer to "switch to the hot business city?": yes loads the first hot city (Tianjin). */
class HotCityDialogListener implements CityChangeDialog.OnConfirmListener {
    final BusinessFragment fragment;

    HotCityDialogListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean confirm) {
        if (confirm) {
            fragment.onHotCityLoaded(AppConfig.cityName);
        }
        fragment.cityDialog.dismiss();
    }
}
