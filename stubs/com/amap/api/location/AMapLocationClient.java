// Stand-in for AMap location (not served): startLocation() answers on the main thread with the
// fixed point of the setting "equchong.location" ("lat,lon,province,city,district"; default a point
// in Tianjin). The setting "equchong.location=fail" answers with a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String DEFAULT_POINT = "39.093639,117.097192,天津市,天津市,西青区";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(fix());
                }
            }
        });
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }

    /** The setting's fixed point. */
    public static AMapLocation fix() {
        String setting = System.getProperty("equchong.location", DEFAULT_POINT);
        String[] p = setting.split(",", -1);
        if (p.length < 5) {
            return new AMapLocation(12, "location unavailable", 0, 0, "", "", "");
        }
        return new AMapLocation(0, "success", Double.parseDouble(p[0]), Double.parseDouble(p[1]), p[2], p[3], p[4]);
    }
}
