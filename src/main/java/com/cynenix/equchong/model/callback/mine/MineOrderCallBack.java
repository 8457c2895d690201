/*
 * Callback receiving a MineOrderBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.mine;

import com.cynenix.equchong.model.MineOrderBean;

public interface MineOrderCallBack {
    void onComment(MineOrderBean companies, int position);
}
