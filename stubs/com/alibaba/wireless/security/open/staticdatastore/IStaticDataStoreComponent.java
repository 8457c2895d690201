// Stand-in for Alibaba SecurityGuard's key store (a device security service that can't be had).
package com.alibaba.wireless.security.open.staticdatastore;

import com.alibaba.wireless.security.open.SecException;

public interface IStaticDataStoreComponent {
    String getAppKeyByIndex(int index, String authCode) throws SecException;
}
