// Stand-in for the Samsung OAID service client of the Kuaishou SDK (a vendor device service that
// can't be had): it answers the OAID of the setting "oaid.samsung", empty when the setting is absent.
package com.kwad.sdk.core.oaid.provider;

import android.content.Context;

public class SamsungOaidProvider {
    public SamsungOaidProvider(Context context) {
    }

    public String getOaid() {
        return System.getProperty("oaid.samsung", "");
    }
}
