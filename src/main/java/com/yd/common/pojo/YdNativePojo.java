package com.yd.common.pojo;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.yd.base.adapter.AdViewNativeAdapter;
import com.yd.base.interfaces.AdViewNativeListener;

import java.util.List;

/**
 * One self-render native ad handed to the host: its texts and images, and display(), which the
 * network's adapter overrides to bind the ad to the host's container.
 */
public class YdNativePojo {
    public String title;
    public String desc;
    public String iconUrl;
    public String imgUrl;
    public List<String> imgList;
    public String btnText;
    public String uuid;
    public boolean isReportExposure;
    public AdViewNativeListener adListener;
    protected final Object source;
    protected final int index;
    protected final boolean logo;
    protected final AdViewNativeAdapter ownerAdapter;

    public YdNativePojo(Object adData, int position, boolean showLogo, AdViewNativeAdapter adapter) {
        this.source = adData;
        this.index = position;
        this.logo = showLogo;
        this.ownerAdapter = adapter;
    }

    /** Shows the ad in the container; clicks and exposures go to the listener. */
    public void display(NativeAdContainer adContainer, AdViewNativeListener adViewNativeListener) {
        this.adListener = adViewNativeListener;
    }
}
