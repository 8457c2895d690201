package com.yd.task.lucky.newyear.pojo.main;

import java.io.Serializable;
import java.util.List;

/**
 * The draw's home: the first-run guide's two pictures and the prizes on show.
 */
public class MainResultPoJo implements Serializable {
    public List<String> guides;
    public List<ProductPoJo> productPoJos;
}
