package com.xr.xrsdk.entity;

/**
 * One ad code of an ad network ("CSJ" or "GDT"): the network's app id and weight, the code's alias
 * (codeType) and its id.
 */
public class AdChannelCodeVO {
    private String channel;
    private String channelAppId;
    private int channelWeight;
    private String codeType;
    private String codeId;

    public String getChannel() {
        return channel;
    }

    public String getChannelAppId() {
        return channelAppId;
    }

    public int getChannelWeight() {
        return channelWeight;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getCodeId() {
        return codeId;
    }
}
