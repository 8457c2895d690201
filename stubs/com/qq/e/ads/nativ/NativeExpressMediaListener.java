// Stand-in for Tencent GDT ad SDK, not served: an express video's events (both names of the
// completion and stop events that the callers use).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    default void onVideoInit(NativeExpressADView view) {
    }

    default void onVideoLoading(NativeExpressADView view) {
    }

    default void onVideoReady(NativeExpressADView view, long duration) {
    }

    default void onVideoStart(NativeExpressADView view) {
    }

    default void onVideoPause(NativeExpressADView view) {
    }

    default void onVideoResume(NativeExpressADView view) {
    }

    default void onVideoComplete(NativeExpressADView view) {
    }

    default void onVideoCompleted(NativeExpressADView view) {
    }

    default void onVideoStop(NativeExpressADView view) {
    }

    default void onVideoError(NativeExpressADView view, AdError error) {
    }

    default void onVideoPageOpen(NativeExpressADView view) {
    }

    default void onVideoPageClose(NativeExpressADView view) {
    }
}
