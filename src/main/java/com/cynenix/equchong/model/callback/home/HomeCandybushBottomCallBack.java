/*
 * Like HomeCandybushCallBack, but its method is onComment1, so one class can implement both.
 */
package com.cynenix.equchong.model.callback.home;

import com.cynenix.equchong.model.HomeCandyBushBean;

public interface HomeCandybushBottomCallBack {
    void onComment1(HomeCandyBushBean companies, int position);
}
