// Stand-in for AMap's location client (AMap location SDK, not served): the type the screens hold.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    public AMapLocationClient(Context context) {
    }
}
