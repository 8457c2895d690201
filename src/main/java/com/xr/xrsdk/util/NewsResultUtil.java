package com.xr.xrsdk.util;

import com.xr.xrsdk.entity.SimpleNewsInfo;

/**
 * The simplenews/find reply: code 200 and the app's news settings.
 */
public class NewsResultUtil {
    private Integer code;
    private String message;
    private SimpleNewsInfo result;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SimpleNewsInfo getResult() {
        return result;
    }
}
