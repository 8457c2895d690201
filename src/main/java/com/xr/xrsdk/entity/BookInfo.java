package com.xr.xrsdk.entity;

public class BookInfo {
    private String bookPic;
    private String intro;

    public String getBookPic() {
        return bookPic;
    }

    public String getIntro() {
        return intro;
    }
}
