package com.cynenix.equchong.activity;

import com.gklee.regionselector.B;

/**
 * The region picker's answer: keeps the chosen province, city and district in the editor and shows
 * them (AddressAreaUpdater) on the main thread.
 */
class EditAddressWrapper implements B.OnRegionSelectedListener {
    final EditAdderssActivity activity;

    EditAddressWrapper(EditAdderssActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionSelected(String province, String city, String district) {
        activity.provinceName = province;
        activity.cityName = city;
        activity.districtName = district;
        activity.runOnUiThread(new AddressAreaUpdater(this));
    }
}
