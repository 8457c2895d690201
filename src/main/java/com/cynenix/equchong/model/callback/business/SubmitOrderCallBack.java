/*
 * Callback receiving a SubmitOrderBean and position via onComment1; immediatelyBuy forwards it.
 */
package com.cynenix.equchong.model.callback.business;

import com.cynenix.equchong.model.SubmitOrderBean;

public interface SubmitOrderCallBack {
    void onComment1(SubmitOrderBean submitOrderBean,int position);
}
