// Stand-in for AMap location (not served): one fix, with the address fields the app reads.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;

    public AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                        String province, String city, String district) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return "AMapLocation{" + errorCode + "," + latitude + "," + longitude + "," + province + city + district + "}";
    }
}
