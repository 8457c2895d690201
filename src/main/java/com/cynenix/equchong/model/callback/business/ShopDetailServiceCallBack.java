/*
 * Callback receiving one String through onComment; getFeesByUser forwards it to
 * FeesByUserCallback.
 */
package com.cynenix.equchong.model.callback.business;

public interface ShopDetailServiceCallBack {
    void onComment(String businessBannerBean);
}
