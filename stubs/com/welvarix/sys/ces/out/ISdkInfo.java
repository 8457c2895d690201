// Stand-in for the device-info service of the welvarix SDK, which can't be had: the device's ids.
package com.welvarix.sys.ces.out;

public interface ISdkInfo {
    String getDeviceId();

    String getHardwareAddress();

    String getSubscriberId();
}
