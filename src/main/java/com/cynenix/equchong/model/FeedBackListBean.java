package com.cynenix.equchong.model;

import java.util.List;

/** A page of the user's feedback: each with its text, type, time, state (replied or not) and photos. */
public class FeedBackListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String content;
        private String typeName;
        private String createTime;
        /** 0 waiting for a reply, 1 replied. */
        private int status;
        private List<String> images;
        private List<ReplyBean> replies;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getImages() {
            return images;
        }

        public List<ReplyBean> getReplies() {
            return replies;
        }
    }

    /** One message under a feedback: from the service (fromUser false) or the user. */
    public static class ReplyBean {
        private String content;
        private String createTime;
        private boolean fromUser;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isFromUser() {
            return fromUser;
        }
    }
}
