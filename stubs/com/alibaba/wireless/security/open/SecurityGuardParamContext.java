// Stand-in for Alibaba SecurityGuard's request to sign (a device security service that can't be
// had): the app key, the values and the kind of request.
package com.alibaba.wireless.security.open;

import java.util.Map;

public class SecurityGuardParamContext {
    public String appKey;
    public Map<String, String> paramMap;
    public int requestType;
}
