package com.cynenix.equchong.model;

/** The latest logistics message and announcement (read by the message screen): the whole reply, parsed by Gson. */
public class MessageBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** The newest of each kind: title and time (empty when there is none). */
    public static class DataBean {
        private String expressTitle;
        private String expressTime;
        private String noticeTitle;
        private String noticeTime;

        public String getExpressTitle() {
            return expressTitle;
        }

        public String getExpressTime() {
            return expressTime;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeTime() {
            return noticeTime;
        }
    }
}
