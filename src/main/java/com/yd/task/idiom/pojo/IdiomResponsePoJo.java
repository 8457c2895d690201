package com.yd.task.idiom.pojo;

import com.yd.base.pojo.AdPoJo;

import java.io.Serializable;

/**
 * The idiom page: how many right today, its picture and help text, the idiom (null when none is
 * left) and its ad.
 */
public class IdiomResponsePoJo implements Serializable {
    public int idiomRemainNumber;
    public String backgroundImg;
    public String activityHelp;
    public IdiomPoJo idiomPoJo;
    public AdPoJo adPoJo;
}
