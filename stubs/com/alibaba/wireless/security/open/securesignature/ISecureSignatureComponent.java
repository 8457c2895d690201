// Stand-in for Alibaba SecurityGuard's signer (a device security service that can't be had).
package com.alibaba.wireless.security.open.securesignature;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;

public interface ISecureSignatureComponent {
    String signRequest(SecurityGuardParamContext context, String authCode) throws SecException;
}
