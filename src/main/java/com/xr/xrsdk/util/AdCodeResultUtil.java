package com.xr.xrsdk.util;

import com.xr.xrsdk.entity.AdChannelCodeVO;

import java.util.List;

/**
 * The adchannel/find reply: code 200 and the app's ad codes.
 */
public class AdCodeResultUtil {
    private Integer code;
    private String message;
    private List<AdChannelCodeVO> result;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AdChannelCodeVO> getResult() {
        return result;
    }
}
