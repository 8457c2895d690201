package com.yd.base.pojo;

import java.io.Serializable;

/**
 * One task of a task list: what to show, what to open and what it pays.
 */
public class TaskPoJo implements Serializable {
    public String taskId;
    public int taskType;
    public int type;
    public String name;
    public String description;
    public String hint;
    public String reward;
    public String iconUrl;
    public String listIconUrl;
    public String buttonValue;
    public String finishButtonValue;
    public int completionNum;
    public int maxCompletionNum;
    public boolean isShowCompletions;
    public boolean isInfinite;
    public boolean isSignIn;
    public long time;
    public String url;
    public String scheme;
    public String packageName;
    public String appId;
    public String locationId;
    public String mediaId;
    public String sdkCode;
    public String secret;
    public AdPoJo adPoJo;
}
