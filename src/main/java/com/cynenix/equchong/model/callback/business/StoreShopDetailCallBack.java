/*
 * Callback receiving one StoreShopDetailBean; getOneCommodity forwards it to OneCommodityCallback.
 */
package com.cynenix.equchong.model.callback.business;

import com.cynenix.equchong.model.StoreShopDetailBean;

public interface StoreShopDetailCallBack {
    void onComment(StoreShopDetailBean businessBannerBean);
}
