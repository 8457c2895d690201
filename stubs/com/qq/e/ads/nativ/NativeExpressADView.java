// Stand-in for Tencent GDT ad SDK, not served: one express (template) ad, a placeholder view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.constants.AdPatternType;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public Map<String, String> ext = new HashMap<>();
    private final NativeExpressAD.NativeExpressADListener listener;
    private final BoundData boundData = new BoundData();

    public static final class BoundData {
        public int getAdPatternType() {
            return AdPatternType.NATIVE_2IMAGE_2TEXT;
        }
    }

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener, String clickUrl) {
        super(context);
        this.listener = listener;
        ext.put("click_url", clickUrl);
        addView(StandIn.placeholder(context, "GDT 模板广告"));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
    }

    public BoundData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(NativeExpressADView.this);
                listener.onADExposure(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
