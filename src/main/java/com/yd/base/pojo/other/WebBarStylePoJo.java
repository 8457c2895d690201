package com.yd.base.pojo.other;

import java.io.Serializable;

/**
 * The look of the task centre's web page bar: background and icon colours.
 */
public class WebBarStylePoJo implements Serializable {
    public String backgroundColor;
    public String iconColor;

    public WebBarStylePoJo() {
    }

    public WebBarStylePoJo(WebBarStylePoJo other) {
        this.backgroundColor = other.backgroundColor;
        this.iconColor = other.iconColor;
    }
}
