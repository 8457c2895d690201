/*
 * Callback receiving a PowerOrderBean through upOrderPay, with no position.
 */
package com.cynenix.equchong.model.callback.power;

import com.cynenix.equchong.model.PowerOrderBean;

public interface PowerShopCallback {
    void upOrderPay(PowerOrderBean supportedBikeBean);
}
