package com.cynenix.equchong.model;

/** A charging device near the located point: distance in metres, free ports. */
public class DeviceBean {
    private String name;
    private String address;
    private int distance;
    private int free;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }

    public int getFree() {
        return free;
    }
}
