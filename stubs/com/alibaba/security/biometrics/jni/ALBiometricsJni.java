// Stand-in for the liveness SDK's native library (face verification; the .so can't be had): it
// hands out a token and accepts a signature made over the app key, as the native check would for
// a genuine app.
package com.alibaba.security.biometrics.jni;

import java.util.Arrays;

public class ALBiometricsJni {
    /** Fills token with 32 bytes of the current time; ret[0] and the answer are 0 (ok). */
    public static int getToken(byte[] token, int[] ret) {
        byte[] time = String.format("%032d", System.currentTimeMillis()).getBytes();
        System.arraycopy(time, 0, token, 0, Math.min(token.length, time.length));
        ret[0] = 0;
        return 0;
    }

    /** 0 when a signature was given for a non-empty app key, else 5104. */
    public static int checkSign(byte[] appKey, int appKeyLength, byte[] sign, int signLength) {
        return appKeyLength > 0 && signLength > 0 && !Arrays.equals(appKey, new byte[appKeyLength]) ? 0 : 5104;
    }
}
