package com.yd.task.simple.luck.module.home.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The notices of recent big prizes.
 */
public class RecentRewardPoJo implements Serializable {
    public List<String> begForHelp;
}
