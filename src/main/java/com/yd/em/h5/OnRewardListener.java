/*
 * Result callback; EmApiHelper passes tokens or raw response bodies to success.
 */
package com.yd.em.h5;

public interface OnRewardListener {
    void success(String ts);

    void failed();
}
