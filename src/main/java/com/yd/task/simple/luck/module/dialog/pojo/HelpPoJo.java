package com.yd.task.simple.luck.module.dialog.pojo;

import com.yd.base.pojo.AdPoJo;

import java.io.Serializable;

/**
 * The luck dialog's text, the text shown after its video (desc1) and the ad.
 */
public class HelpPoJo implements Serializable {
    public String desc;
    public String desc1;
    public AdPoJo adPoJo;
}
