package com.xr.xrsdk.config;

/**
 * The market channel reported to GDT.
 */
public enum MarketChannelEnum {
    GDT(999);

    private final int channel;

    MarketChannelEnum(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }
}
