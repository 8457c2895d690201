package com.alibaba.security.biometrics.params;

/**
 * The parameters of a liveness check, handed to the page components at start.
 */
public class ALBiometricsParams {
}
