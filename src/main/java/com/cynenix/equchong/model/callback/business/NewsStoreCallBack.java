/*
 * Callback receiving a NewsStoreShopBean and position; getByMerchantId forwards it to
 * ByMerchantIdCallback.
 */
package com.cynenix.equchong.model.callback.business;

import com.cynenix.equchong.model.NewsStoreShopBean;

public interface NewsStoreCallBack {
    void onNewsStore(NewsStoreShopBean newsStoreShopBean, int position);
}
