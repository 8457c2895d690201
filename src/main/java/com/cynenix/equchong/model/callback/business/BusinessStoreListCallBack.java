/*
 * Callback delivering a MainShopBean with a position; getAllMerchant and getMerchantByName both
 * accept it.
 */
package com.cynenix.equchong.model.callback.business;

import com.cynenix.equchong.model.MainShopBean;

public interface BusinessStoreListCallBack {
    void onStoreList(MainShopBean business, int position);
}
