package com.yd.task.manager.module.web;

import java.io.Serializable;

/**
 * The colours of the web page's top bar.
 */
public class WebBarStylePoJo implements Serializable {
    public String backgroundColor;
    public String iconColor;
}
