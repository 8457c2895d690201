/*
 * Callback receiving a HomeBannerBean and an int position through onBanner.
 */
package com.cynenix.equchong.model.callback.home;

import com.cynenix.equchong.model.HomeBannerBean;

public interface HomeBannerCallBack {
    void onBanner(HomeBannerBean homeBannerBean, int position);
}
