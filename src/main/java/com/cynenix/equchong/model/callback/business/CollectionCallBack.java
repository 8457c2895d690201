/*
 * Single-int callback that addCollectCommodity passes on to AddCollectCommodityCallback.
 */
package com.cynenix.equchong.model.callback.business;

public interface CollectionCallBack {
    void onComment(int string);
}
