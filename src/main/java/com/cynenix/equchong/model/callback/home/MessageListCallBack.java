/*
 * Callback receiving a MessageListBean and an int position through onBanner.
 */
package com.cynenix.equchong.model.callback.home;

import com.cynenix.equchong.model.MessageListBean;

public interface MessageListCallBack {
    void onBanner(MessageListBean homeBannerBean, int position);
}
