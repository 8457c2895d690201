package com.yd.base.pojo;

import java.io.Serializable;

/**
 * The ad media keys a task screen uses (video, interstitial, template, banner, native) and the
 * ad's source for reports.
 */
public class AdPoJo implements Serializable {
    public String videoMedia;
    public String insertMedia;
    public String nativeTemplateMedia;
    public String bannerMedia;
    public String nativeMedia;
    public String cpAdRequestId;
    public String code;
    public String adSource;
}
