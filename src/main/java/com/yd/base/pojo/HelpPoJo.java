package com.yd.base.pojo;

import java.io.Serializable;

/**
 * The texts of a tip or help dialog and the ad it may show.
 */
public class HelpPoJo implements Serializable {
    public String title;
    public String desc;
    public String desc1;
    public String button;
    public AdPoJo adPoJo;
}
