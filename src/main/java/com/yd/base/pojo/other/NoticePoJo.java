package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * One line of the task centre home's notice strip.
 */
public class NoticePoJo implements Serializable {
    public String content;
}
