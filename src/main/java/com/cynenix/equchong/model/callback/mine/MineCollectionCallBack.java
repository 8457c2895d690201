/*
 * Callback receiving a CollectionListBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.mine;

import com.cynenix.equchong.model.CollectionListBean;

public interface MineCollectionCallBack {
    void onComment(CollectionListBean companies, int position);
}
