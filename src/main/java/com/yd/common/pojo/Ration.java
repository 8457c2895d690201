package com.yd.common.pojo;

/**
 * One advertiser entry of an ad ration: the network's name ("广点通", "头条", "s2s"...), the
 * registry key of the adapter that serves it (name + "_" + ad type), and the network's ids.
 */
public class Ration {
    public String name;
    public String typeKey;
    public String appId;
    public String adPlaceId;
    public int priority;
}
