package com.alibaba.security.biometrics.service.build;

/**
 * 占位类
 */
public class ReservedMarker {
}
