package com.yd.task.lucky.module.dialog.pojo;

import java.io.Serializable;

/**
 * An exchange's result: code 200 when done, then its exchange code (to copy) or the page to open
 * (in the browser or in the SDK's web screen), and the tip.
 */
public class LuckyTipPoJo implements Serializable {
    public int code;
    public String exchangeCode;
    public boolean isBrowser;
    public String url;
    public String tip;
}
