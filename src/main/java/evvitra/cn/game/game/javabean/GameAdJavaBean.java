package evvitra.cn.game.game.javabean;

/**
 * An ad that an H5 game asks for through the JS bridge: its kind, slot, app and network.
 */
public class GameAdJavaBean {
    private String type;
    private String tagid;
    private String appid;
    private String vsdk;

    public String getType() {
        return type;
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVsdk() {
        return vsdk;
    }

    public void setVsdk(String vsdk) {
        this.vsdk = vsdk;
    }
}
