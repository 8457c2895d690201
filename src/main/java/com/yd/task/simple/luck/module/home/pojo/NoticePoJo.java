package com.yd.task.simple.luck.module.home.pojo;

import java.io.Serializable;

/**
 * One notice line.
 */
public class NoticePoJo implements Serializable {
    public String desc;
}
