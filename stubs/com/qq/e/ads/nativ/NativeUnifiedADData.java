// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: one self-render native ad's data.
package com.qq.e.ads.nativ;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {
    private final String posId;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "GDT ad " + posId;
    }

    public String getDesc() {
        return "stand-in native ad";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void resume() {
    }

    public void destroy() {
    }
}
