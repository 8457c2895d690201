package com.yd.base.pojo.other;

import java.io.Serializable;
import java.util.List;

/**
 * The task centre's home data that the exit dialog is given: the tasks it offers on leaving.
 */
public class HDPoJo implements Serializable {
    public List<TaskPoJo> exitTaskPoJos;
}
