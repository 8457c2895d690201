package com.yd.task.lucky.newyear.module.dialog.pojo;

import com.yd.base.pojo.AdPoJo;
import com.yd.task.lucky.newyear.pojo.main.ProductPoJo;

import java.io.Serializable;

/**
 * A draw's result dialog: title, tip, the video's multiple (0 none), the dialog's type, the prize,
 * the ad and the draw's id (uuid) that a multiple is claimed with.
 */
public class LuckyDialogPoJo implements Serializable {
    public String title;
    public String tip;
    public String rewardDesc;
    public int multiple;
    public int type;
    public String uuid;
    public ProductPoJo productPoJo;
    public AdPoJo adPoJo;
}
