// Stand-in for AMap search (not served): a geocode result (the app ignores it).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
