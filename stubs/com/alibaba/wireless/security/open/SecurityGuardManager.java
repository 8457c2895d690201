// Stand-in for Alibaba SecurityGuard (a device security service with native code that can't be
// had): its key store answers the app key of the setting "securityguard.appkey" (an error when
// the setting is absent), its signer answers an HMAC-SHA256 of the input under that key.
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityGuardManager implements ISecureSignatureComponent, IStaticDataStoreComponent {
    private static final SecurityGuardManager INSTANCE = new SecurityGuardManager();

    public static SecurityGuardManager getInstance(Context context) {
        return INSTANCE;
    }

    public ISecureSignatureComponent getSecureSignatureComp() {
        return this;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return this;
    }

    @Override
    public String getAppKeyByIndex(int index, String authCode) throws SecException {
        String key = System.getProperty("securityguard.appkey");
        if (key == null) {
            throw new SecException("no app key", 1201);
        }
        return key;
    }

    @Override
    public String signRequest(SecurityGuardParamContext context, String authCode) throws SecException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(context.appKey.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(context.paramMap.get("INPUT").getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new SecException(String.valueOf(e.getMessage()), 1202);
        }
    }
}
