package com.yd.task.lucky.pojo.notice;

import java.io.Serializable;

/**
 * One notice of the draw: when, what, and its kind (1 points, 2 debris, 3 gold, 4 product), which
 * picks its icon.
 */
public class NoticePoJo implements Serializable {
    public String createTime;
    public String desc;
    public int type;
}
