package com.yd.base.pojo.other;

import java.io.Serializable;
import java.util.List;

/**
 * The task centre home's banner: the tasks it pages through.
 */
public class HomeBannerPoJo implements Serializable {
    public List<TaskPoJo> taskPoJos;
}
