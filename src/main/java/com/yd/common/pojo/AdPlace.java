package com.yd.common.pojo;

/**
 * The network's application id and ad-place id that an adapter requests with.
 */
public class AdPlace {
    public String appId;
    public String adPlaceId;

    public AdPlace(String appId, String adPlaceId) {
        this.appId = appId;
        this.adPlaceId = adPlaceId;
    }
}
