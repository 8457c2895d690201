// Stand-in for AMap's location options (AMap location SDK, not served): the type the screens hold.
package com.amap.api.location;

public class AMapLocationClientOption {
}
