package com.xr.xrsdk.util;

import com.xr.xrsdk.entity.BookInfo;

/**
 * A book reply: code 200 and the book's picture and intro.
 */
public class BookDetailResultUtil {
    private Integer code;
    private String message;
    private BookInfo result;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BookInfo getResult() {
        return result;
    }
}
