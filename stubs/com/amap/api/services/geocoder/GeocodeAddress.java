// Stand-in for AMap search's (not served) found address: its point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final LatLonPoint point;

    GeocodeAddress(LatLonPoint point) {
        this.point = point;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
