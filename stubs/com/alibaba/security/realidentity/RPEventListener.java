// Stand-in for the listener of Alibaba's real-person verification (face verification that can't
// be had): the result of a verification with its code and message.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
