package com.yd.base.pojo.other;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of tasks on the task centre home.
 */
public class TaskTeamPoJo implements Serializable {
    public String name;
    public List<TaskPoJo> tasks;
}
