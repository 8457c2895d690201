// Stand-in for AMap search's (not served) address lookup: every address that is not empty lies at
// the setting's fixed point ("amap.geocode.point", "latitude,longitude"; default 39.12,117.2); the
// answer (code 1000) comes on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        if (query.locationName != null && !query.locationName.trim().isEmpty()) {
            String[] point = System.getProperty("amap.geocode.point", "39.12,117.2").split(",");
            found.add(new GeocodeAddress(new LatLonPoint(Double.parseDouble(point[0]), Double.parseDouble(point[1]))));
        }
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onGeocodeSearched(new GeocodeResult(found), 1000);
            }
        });
    }
}
