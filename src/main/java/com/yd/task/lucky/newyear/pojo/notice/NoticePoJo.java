package com.yd.task.lucky.newyear.pojo.notice;

import java.io.Serializable;

/**
 * One notice of the draw: when, what, and the colours the server gives it.
 */
public class NoticePoJo implements Serializable {
    public String createTime;
    public String desc;
    public String backgroundColor;
    public String textColor;
}
