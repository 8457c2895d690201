/*
 * Receives forward-geocode results for ShopPersonActivity. On result code 1000 with at least one
 * address, it takes the first match's latitude and longitude, stores them as numbers and as text,
 * and then calls saveField with the activity's province and street. Any failure shows a toast and
 * returns before any activity state changes. Reverse-geocode results are ignored.
 */
package com.cynenix.equchong.activity.mine;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cynenix.equchong.util.ToastUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class GeocodeResultListener implements GeocodeSearch.OnGeocodeSearchListener {
    final ShopPersonActivity activity;

    GeocodeResultListener(ShopPersonActivity shopPersonActivity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = shopPersonActivity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Any result code other than 1000, or a null or empty address list, shows the address
        // error toast.
        if (i != 1000) {
            ToastUtils.showToast("地址出错");
            return;
        }
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().size() <= 0) {
            ToastUtils.showToast("地址出错");
            return;
        }
        // Only the first match is used, even when the search returns several addresses.
        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
        this.activity.setLatitude(geocodeAddress.getLatLonPoint().getLatitude());
        this.activity.setLongitude(geocodeAddress.getLatLonPoint().getLongitude());
        // The text forms are read back through the getters just set, so the numeric setters must
        // run first.
        this.activity.setLongitudeText(this.activity.getLongitude() + "");
        this.activity.setLatitudeText(this.activity.getLatitude() + "");
        // Saving happens only after fresh coordinates are stored, so the save always sees this
        // search's position.
        this.activity.saveField(this.activity.getProvince(), this.activity.getStreet());
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }
}
