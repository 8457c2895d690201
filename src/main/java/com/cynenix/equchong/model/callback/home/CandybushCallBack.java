/*
 * Same signature as StoreCallBack: a StoreShopBean plus an int position on onComment.
 */
package com.cynenix.equchong.model.callback.home;

import com.cynenix.equchong.model.StoreShopBean;

public interface CandybushCallBack {
    void onComment(StoreShopBean storeShopBean, int position);
}
