/*
 * Callback receiving a StateMentListBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.mine;

import com.cynenix.equchong.model.StateMentListBean;

public interface StateMentCallBack {
    void onComment(StateMentListBean stateMentListBean, int position);
}
