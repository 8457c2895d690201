/*
 * Single-int callback on onComment1, taken by delCollectCommodity in BusinessModeImpl.
 */
package com.cynenix.equchong.model.callback.business;

public interface CollectionDelCallBack {
    void onComment1(int string);
}
