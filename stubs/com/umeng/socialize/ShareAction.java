// Stand-in for Umeng share's ShareAction (Umeng share is not served): no share app (WeChat, QQ)
// is on the device, so share() tells the listener that it started and then that it failed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    /** The last share that was asked for (what a test looks at). */
    public static ShareAction last;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMImage getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public void share() {
        last = this;
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new IllegalStateException("没有安装分享应用"));
        }
    }
}
