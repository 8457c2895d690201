/*
 * Callback receiving a HomeCandyBushBean and an int position through onComment.
 */
package com.cynenix.equchong.model.callback.home;

import com.cynenix.equchong.model.HomeCandyBushBean;

public interface HomeCandybushCallBack {
    void onComment(HomeCandyBushBean companies, int position);
}
