package com.cynenix.equchong.model;

/** A hot business-circle city and its centre. */
public class HotCityBean {
    private final String city;
    private final double lat;
    private final double lon;

    public HotCityBean(String city, double lat, double lon) {
        this.city = city;
        this.lat = lat;
        this.lon = lon;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
