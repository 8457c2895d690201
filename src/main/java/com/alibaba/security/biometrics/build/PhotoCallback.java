/*
 * Callback contract that receives a photo as a raw byte array.
 */
package com.alibaba.security.biometrics.build;

public interface PhotoCallback {
    public void onBytes(byte[] bytes);
}
