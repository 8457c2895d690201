/*
 * Receives progress, a ready FrameDecoder, or an error.
 */
package com.alibaba.security.biometrics.service.build;

public interface ResultCallback<T extends FrameDecoder> {
    void onProgress(int progress);

    void onSuccess(T decoder);

    void onError(Throwable throwable);
}
