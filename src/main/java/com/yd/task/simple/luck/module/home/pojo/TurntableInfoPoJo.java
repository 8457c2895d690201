package com.yd.task.simple.luck.module.home.pojo;

import com.yd.base.pojo.AdPoJo;

import java.io.Serializable;

/**
 * The wheel's state: whether its task is done, today's completions of it, spins left, the video
 * that gives more, its picture and task.
 */
public class TurntableInfoPoJo implements Serializable {
    public boolean isCompletion;
    public int completionNumber;
    public int totalNumber;
    public int remainNumber;
    public AdPoJo adPoJo;
    public String icon;
    public String taskId;
    public String drawCountDesc;
    public String buttonValue;
}
