// Stand-in for the welvarix SDK's device-info provider, which can't be had: it answers as a
// device without phone permission does (no device id, no subscriber id, the MAC that Android
// hands to apps).
package com.welvarix.sys.ces;

import com.welvarix.sys.ces.out.ISdkInfo;

public class SdkInfoProvider {
    private static final ISdkInfo INFO = new PlainInfo();

    public static ISdkInfo getSdkInfo() {
        return INFO;
    }

    static class PlainInfo implements ISdkInfo {
        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public String getHardwareAddress() {
            return "02:00:00:00:00:00";
        }

        @Override
        public String getSubscriberId() {
            return null;
        }
    }
}
