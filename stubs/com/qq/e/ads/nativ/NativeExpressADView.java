// Stand-in for GDT's (Tencent ads) express ad view, com.qq.e.ads.nativ.NativeExpressADView: holds
// the plain placeholder; render() reports success to its loader's listener.
package com.qq.e.ads.nativ;

import com.qq.e.comm.constants.AdPatternType;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandInAds;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(StandInAds.placeholder(context));
    }

    public Map<String, String> ext = new HashMap<>();
    private final BoundData boundData = new BoundData();

    public static final class BoundData {
        public int getAdPatternType() {
            return AdPatternType.NATIVE_2IMAGE_2TEXT;
        }
    }

    public BoundData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void destroy() {
        removeAllViews();
    }

    public void render() {
        StandInAds.MAIN.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }
}
