/*
 * Contract for switching something on or off with a boolean result and reading back an integer
 * status.
 */
package com.alibaba.security.biometrics.build;

public interface StateToggle {

    boolean setEnabled(boolean enabled);

    int getStatus();
}
