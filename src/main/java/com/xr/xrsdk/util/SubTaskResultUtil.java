package com.xr.xrsdk.util;

import com.xr.xrsdk.entity.SubTaskInfo;

/**
 * A sub-task reply: code 200 and the sub-task.
 */
public class SubTaskResultUtil {
    private Integer code;
    private String message;
    private SubTaskInfo result;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SubTaskInfo getResult() {
        return result;
    }
}
