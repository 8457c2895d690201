/*
 * Initialized with a result callback, then turns sized YUV frames into float arrays.
 */
package com.alibaba.security.biometrics.service.build;

import android.content.Context;

public interface FrameDecoder {
    void init(Context context, ResultCallback listener);

    float[] decodeFrame(byte[] yuvData, int width, int height);
}
