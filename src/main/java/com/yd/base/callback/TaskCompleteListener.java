/*
 * Callback with one no-argument onComplete method, invoked when a task finishes.
 */
package com.yd.base.callback;

public interface TaskCompleteListener {

    void onComplete();

}
