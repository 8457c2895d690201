/*
 * Callback receiving a ShopOrderDetailBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.mine;

import com.cynenix.equchong.model.ShopOrderDetailBean;

public interface ShopOrderDetailCallBack {
    void onComment(ShopOrderDetailBean cancellationBean, int position);
}
