/*
 * Single callback run when a requested sound finishes or is skipped.
 */
package com.alibaba.security.biometrics.build;

public interface PlayCallback {
    void onComplete();
}
