package com.yd.task.simple.luck.module.home.pojo;

import com.yd.base.pojo.AdPoJo;
import com.yd.base.pojo.TaskPoJo;

import java.io.Serializable;
import java.util.List;

/**
 * The luck home: prize header, first-visit tips and their ad, the task list and the wheel.
 */
public class LuckPoJo implements Serializable {
    public PrizePoJo prizePoJo;
    public String tips;
    public AdPoJo adPoJo;
    public boolean isGoneTask;
    public List<TaskPoJo> taskPoJos;
    public TurntableInfoPoJo turntableInfoPoJo;
}
