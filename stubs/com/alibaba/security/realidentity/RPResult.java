// Stand-in for the result kinds of Alibaba's real-person verification (face verification that
// can't be had).
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
