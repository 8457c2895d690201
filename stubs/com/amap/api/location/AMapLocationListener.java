// Stand-in for AMap location (not served): the listener that receives a fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
