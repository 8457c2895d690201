/*
 * Callback receiving a ShopOrderBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.mine;

import com.cynenix.equchong.model.ShopOrderBean;

public interface OrderListBack {
    void onComment(ShopOrderBean shopOrderBean, int position);
}
