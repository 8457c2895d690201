/*
 * Callback receiving a String and an int position; addOrder forwards it to AddOrderCallback.
 */
package com.cynenix.equchong.model.callback.business;

public interface ShopDetaiAddOrderCallBack {
    void onOrder(String trim, int position);
}
