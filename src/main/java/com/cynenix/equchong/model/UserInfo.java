package com.cynenix.equchong.model;

/** The share data of a user (/api/userInfo/getUserInfo): invite code, nickname, avatar, share URL. */
public class UserInfo {
    private String inviteCode;
    private String nickName;
    private String avatar;
    private String shareUrl;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
