/*
 * Callback receiving a StoreShopBean and position; getCommodityByMerchantId forwards it onward.
 */
package com.cynenix.equchong.model.callback.business;

import com.cynenix.equchong.model.StoreShopBean;

public interface StoreCallBack {
    void onComment(StoreShopBean storeShopBean, int position);
}
