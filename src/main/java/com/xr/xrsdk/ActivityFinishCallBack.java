/*
 * Callback contract with one method, which receives a string argument when an activity finishes.
 */
package com.xr.xrsdk;

public interface ActivityFinishCallBack {
    /**
     * activity被final掉的时候的回调
     */
    void activityFinish(String from);
}
