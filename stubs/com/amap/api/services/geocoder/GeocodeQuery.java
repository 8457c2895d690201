// Stand-in for AMap search's (not served) address lookup request: the address and its city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
