package com.yd.common.pojo;

/**
 * One self-render native ad handed to the host: its texts and images.
 */
public class YdNativePojo {
    public String title;
    public String desc;
    public String iconUrl;
    public String imgUrl;
    public String btnText;
    public String uuid;
}
