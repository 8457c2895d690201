/*
 * Callback with one no-argument report method.
 */
package com.yd.base.callback;

public interface ReportListener {
    void report();
}
