package com.yd.common.pojo;

import java.util.List;

/**
 * The ad server's answer for one request: its uuid, the own (S2S) materials to show directly, and
 * the advertisers to try in order.
 */
public class AdRation {
    public String uuid;
    public List<AdInfoPoJo> adInfos;
    public List<Ration> advertiser;
}
