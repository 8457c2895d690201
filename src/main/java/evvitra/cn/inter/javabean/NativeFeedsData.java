package evvitra.cn.inter.javabean;

import evvitra.cn.inter.vlionnative.NativeExposuredCallback;

/**
 * What a self-rendered native ad hands to the host: the main image, the icon, the texts, and the
 * hook the host calls once it has shown the ad.
 */
public class NativeFeedsData {
    private String imgurl;
    private String icon;
    private NativeFeeds nativead;
    private NativeExposuredCallback nativeSelfRenderExposuredCallback;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public NativeFeeds getNativead() {
        return nativead;
    }

    public void setNativead(NativeFeeds nativead) {
        this.nativead = nativead;
    }

    public void setNativeSelfRenderExposuredCallback(NativeExposuredCallback callback) {
        this.nativeSelfRenderExposuredCallback = callback;
    }

    /** The host reports that the ad is on screen. */
    public void onExposured() {
        if (nativeSelfRenderExposuredCallback != null) {
            nativeSelfRenderExposuredCallback.onNativeExposured();
        }
    }
}
