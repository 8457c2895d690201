package com.cynenix.equchong.activity;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.cynenix.equchong.util.LogUtil2;

/**
 * Hands the end of face verification to the verification screen: 1 passed, 0 failed, -1 not done.
 */
class RealNameVerifyListener extends RPEventListener {
    final VerifyTokenCallback callback;

    RealNameVerifyListener(VerifyTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinish(RPResult result, String code, String msg) {
        LogUtil2.e("test", "实人认证结果：" + result + "," + code + "," + msg);
        int pageCode = result == RPResult.AUDIT_PASS ? 1 : result == RPResult.AUDIT_FAIL ? 0 : -1;
        callback.authActivity.onVerifyResult(pageCode);
    }
}
