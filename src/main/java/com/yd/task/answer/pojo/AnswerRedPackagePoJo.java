package com.yd.task.answer.pojo;

import com.yd.base.pojo.AdPoJo;

import java.io.Serializable;

/**
 * The red packet shown after an answer: its tips, picture and the video that opens it.
 */
public class AnswerRedPackagePoJo implements Serializable {
    public String taskId;
    public String topTips;
    public String bottomTips;
    public String icon;
    public AdPoJo adPoJo;
}
