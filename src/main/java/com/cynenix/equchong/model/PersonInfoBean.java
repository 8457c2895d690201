package com.cynenix.equchong.model;

/**
 * The profile screen's data (the reply of /api/userInfo/getSelfInfo): the user's id, nickname,
 * real name, WeChat, home address and phone, with the star level and the city badge.
 */
public class PersonInfoBean {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String id;
        private String nickName;
        private String userName;
        private String weChat;
        private String address;
        private String phone;
        private String avatar;
        private int city;
        private int level;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserName() {
            return userName;
        }

        public String getWeChat() {
            return weChat;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCity() {
            return city;
        }

        public int getLevel() {
            return level;
        }
    }
}
