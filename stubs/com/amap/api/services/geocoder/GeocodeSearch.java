// Stand-in for AMap search (not served): reverse geocoding answers with the names of the location
// setting's fixed point (see AMapLocationClient); an address lookup finds every address that is not
// empty at that same point. Both answer (code 1000) on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final AMapLocation fix = AMapLocationClient.fix();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(
                            fix.getProvince(), fix.getCity(), fix.getDistrict())), 1000);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        if (query.locationName != null && !query.locationName.trim().isEmpty()) {
            AMapLocation fix = AMapLocationClient.fix();
            found.add(new GeocodeAddress(new LatLonPoint(fix.getLatitude(), fix.getLongitude())));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(found), 1000);
                }
            }
        });
    }
}
