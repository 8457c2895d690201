package com.yd.task.lucky.module.dialog.pojo;

import com.yd.base.pojo.AdPoJo;
import com.yd.task.lucky.pojo.main.ProductPoJo;

import java.io.Serializable;

/**
 * A draw's result dialog: title, tip, the video's multiple (0 none), the dialog's type, the prize,
 * and the ad.
 */
public class LuckyDialogPoJo implements Serializable {
    public String title;
    public String tip;
    public int multiple;
    public int type;
    public ProductPoJo productPoJo;
    public AdPoJo adPoJo;
}
