/*
 * A plain serializable bean that carries the parameters for an outward launch: channel, user id
 * and nickname, a marker, a master colour, a debug flag, an integer type, the URL to load and a
 * web bar style, each with a getter and a setter and with no validation.
 */
package com.yd.base.third.pojo;

import com.yd.base.pojo.other.WebBarStylePoJo;

import java.io.Serializable;

/**
 * 外调参数配置
 */
public class NavigatorPoJo implements Serializable {
    //channel
    private String channel;
    //用户信息
    private String userId;
    private String nickname;
    //自定义标识
    private String marker;
    /**
     * Kept as a raw string; no colour format is checked here.
     */
    private String masterColor;
    //是否是调试
    private boolean isDebug;
    /**
     * Plain int, so it reads 0 until setType is called.
     */
    private int type;
    //加载的连接
    private String url;
    //webBar的样式
    private WebBarStylePoJo webBarStylePoJo;

    public String getChannel() {
        return channel;
    }

    public String getMarker() {
        return marker;
    }

    public String getMasterColor() {
        return masterColor;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public WebBarStylePoJo getWebBarStylePoJo() {
        return webBarStylePoJo;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The setter is named setDebug and the getter isDebug, so JavaBeans-based tools see the
     * property as debug rather than isDebug.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public void setMasterColor(String masterColor) {
        this.masterColor = masterColor;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebBarStylePoJo(WebBarStylePoJo webBarStylePoJo) {
        this.webBarStylePoJo = webBarStylePoJo;
    }

    @Override
    public String toString() {
        // Builds a one-line, field-by-field description for logs; a null string prints as the text
        // null inside its quotes.
        return "NavigatorPoJo{" +
                "channel='" + channel + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", masterColor='" + masterColor + '\'' +
                ", isDebug=" + isDebug +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", webBarStylePoJo=" + webBarStylePoJo +
                '}';
    }
}
