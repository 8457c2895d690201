/*
 * Callback receiving a MessageBean and an int position through onBanner.
 */
package com.cynenix.equchong.model.callback.home;

import com.cynenix.equchong.model.MessageBean;

public interface MessageCallBack {
    void onBanner(MessageBean homeBannerBean, int position);
}
