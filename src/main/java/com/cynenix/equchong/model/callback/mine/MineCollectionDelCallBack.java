/*
 * Callback carrying only an int position, delivered through onCommentdel.
 */
package com.cynenix.equchong.model.callback.mine;

public interface MineCollectionDelCallBack{
    void onCommentdel(int position);
}
