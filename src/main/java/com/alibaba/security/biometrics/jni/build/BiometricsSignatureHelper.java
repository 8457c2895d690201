/*
 * Gets a 32-byte token from the native biometrics library, has the security component's
 * secure-signature service sign it, and passes the signature back to native code to check.
 * verifyDefault looks up the stored appKey and passes it to verifySign, which calls signRequest
 * and then the native check. getAppKey and signRequest catch every exception and return null, and
 * verifySign turns those nulls into its own error codes.
 */
package com.alibaba.security.biometrics.jni.build;

import android.content.Context;

import com.alibaba.security.biometrics.jni.ALBiometricsJni;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import java.util.HashMap;

import common.support.util.log.core.ErrorLogger;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

/**
 * 签名与验签
 */
public class BiometricsSignatureHelper {

    public static final String LOG_TAG = "AliSecGuard";

    /**
     * Module code used both to look up the appKey and as the signing module argument, so lookup
     * and signing use the same code.
     */
    public static final String SIGN_MODULE_CODE = "0670";

    public BiometricsSignatureHelper() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
    }

    /**
     * 使用默认配置对令牌进行签名与验签
     *
     * @param context
     * @return 返回错误码，0：成功 其他：失败
     */
    public static int verifyDefault(Context context) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null appKey from getAppKey is not checked here; verifySign returns 5102 for it.
        return verifySign(getAppKey(context), context);
    }

    /**
     * 对令牌进行签名与验签
     *
     * @param appKey 安全组件的appKey
     * @param context
     * @return 返回错误码，0：成功 其他：失败
     */
    public static int verifySign(String appKey, Context context) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (appKey == null) {
            return 5102;
        }
        // The native call fills the 32-byte buffer; ret is never read afterwards, so only the
        // returned code decides success.
        byte[] token = new byte[32];
        int[] ret = new int[1];
        int errorCode = ALBiometricsJni.getToken(token, ret);
        if (errorCode != 0) {
            ErrorLogger.error(LOG_TAG, "->getToken fail, ret=" + errorCode);
            // A non-zero native code goes straight to the caller, so native codes and the local
            // codes 5102 and 5103 share one return value.
            return errorCode;
        }

        // All 32 bytes are decoded with the platform default charset, so any zero bytes the native
        // side leaves in place become NUL characters in the signed text.
        String inputForSign = new String(token);
        String sgSign = signRequest(inputForSign, appKey, context);
        if (sgSign == null) {
            return 5103;
        }
        // The native check gets the appKey and signature as default-charset bytes with their
        // lengths; its code becomes the result, 0 meaning success.
        errorCode = ALBiometricsJni.checkSign(appKey.getBytes(), appKey.getBytes().length, sgSign.getBytes(), sgSign.getBytes().length);
        if (errorCode != 0) {
            ErrorLogger.error(LOG_TAG, "->checkSGSign fail, ret=" + errorCode);
        }
        return errorCode;
    }

    /**
     * 获取请求签名
     */
    public static String signRequest(String text, String appkey, Context context) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            ISecureSignatureComponent ssComp = securityGuardManager.getSecureSignatureComp();
            // If no signature component is available, control falls through to return null, the
            // same result as a thrown exception.
            if (ssComp != null) {
                HashMap<String, String> inputMap = new HashMap<String, String>();
                // The token text is sent under the key INPUT in the request's parameter map.
                inputMap.put("INPUT", text);
                SecurityGuardParamContext ctx = new SecurityGuardParamContext();
                ctx.appKey = appkey;
                ctx.paramMap = inputMap;
                ctx.requestType = 4;
                String result = ssComp.signRequest(ctx, SIGN_MODULE_CODE);
                if (result != null) {
                    ErrorLogger.debug(LOG_TAG, "->signWithSG input=test result=" + result);
                }
                return result;
            }
        } catch (SecException e) {
            ErrorLogger.error(LOG_TAG, "->signWithSG errorCode=" + e.getErrorCode());
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取安全组件的appKey
     */
    public static String getAppKey(Context context) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);

            if (null != securityGuardManager) {
                IStaticDataStoreComponent mStaticDataStoreComp = securityGuardManager.getStaticDataStoreComp();
                if (null != mStaticDataStoreComp) {
                    // Only the key at index 0 for the module code is read, and a null from the
                    // store is returned unchanged.
                    String appKey = mStaticDataStoreComp.getAppKeyByIndex(0, SIGN_MODULE_CODE);

                    return appKey;
                }
            }
        } catch (SecException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached when the manager or the store component is null, or when any exception was
        // thrown.
        return null;

    }


}
