/*
 * Callback receiving an OrderDetailBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.mine;

import com.cynenix.equchong.model.OrderDetailBean;

public interface OrderDetailCallBack {
    void onComment(OrderDetailBean companies, int position);
}
