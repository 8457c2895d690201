package com.yd.base.pojo.ad;

import java.io.Serializable;

/**
 * A task list's video ad: the task it pays and its ad slots.
 */
public class TaskListAdPoJo implements Serializable {
    public String taskId;
    public AdPoJo adPoJo;
}
