package com.yd.common.pojo;

/**
 * One own (S2S) ad material: its texts, image, the page a click opens, and its id for reports.
 */
public class AdInfoPoJo {
    public String adId;
    public String title;
    public String desc;
    public String imgUrl;
    public String iconUrl;
    public String clickUrl;
    public String btnText;
}
