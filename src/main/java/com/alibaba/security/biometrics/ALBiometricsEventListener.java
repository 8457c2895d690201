package com.alibaba.security.biometrics;

/**
 * What the host hears of a liveness check; the components receive it at start.
 */
public interface ALBiometricsEventListener {
}
