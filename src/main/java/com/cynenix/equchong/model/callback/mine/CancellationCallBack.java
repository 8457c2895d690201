/*
 * Callback receiving a CancellationBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.mine;

import com.cynenix.equchong.model.CancellationBean;

public interface CancellationCallBack {
    void onComment(CancellationBean cancellationBean, int position);
}
