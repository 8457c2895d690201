/*
 * Callback receiving one StoreInfoBean with no position; getMerchantById forwards it.
 */
package com.cynenix.equchong.model.callback.business;

import com.cynenix.equchong.model.StoreInfoBean;

public interface StoreInfoCallBack {
    void onComment(StoreInfoBean businessBannerBean);
}
