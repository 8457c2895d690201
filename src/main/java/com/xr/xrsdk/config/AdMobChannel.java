package com.xr.xrsdk.config;

public enum AdMobChannel {
    CSJ("CSJ"), GDT("GDT"), OTHER("OTHER");

    private final String CHANNEL;

    AdMobChannel(String channel) {
        CHANNEL = channel;
    }

    public String getCHANNEL() {
        return CHANNEL;
    }
}
