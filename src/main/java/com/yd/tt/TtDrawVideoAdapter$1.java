/*
 * Handles the SDK's answer to the draw feed request made in TtDrawVideoAdapter.handle. An SDK
 * error, a null list or an empty list goes to the adapter's disposeError. A non-empty list is
 * reported once as a display. Each ad in it then gets its own video listener, is allowed to
 * interrupt video play, gets an interaction listener and is rendered.
 */
package com.yd.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

class TtDrawVideoAdapter$1 implements TTAdNative.NativeExpressAdListener {
	final TtDrawVideoAdapter parent;

	TtDrawVideoAdapter$1(TtDrawVideoAdapter parent) {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		this.parent = parent;
	}

	@Override
	public void onError(int code, String msg) {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		LogcatUtil.d("ydsdk", "onError：" + msg);
		parent.disposeError(new YdError(code, msg));
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		if (ads != null && !ads.isEmpty()) {
			LogcatUtil.d("ydsdk", "onNativeExpressAdLoad\uff1a" + ads.size());
			ReportHelper.getInstance().reportDisplay(TtDrawVideoAdapter.getKey(parent),
					TtDrawVideoAdapter.getUuid(parent), TtDrawVideoAdapter.getRation(parent));
			// A single list is created per load and handed, together with the full ads list, to
			// every ad's interaction listener.
			ArrayList models = new ArrayList<>();
			for (int i = 0; i < ads.size(); i++) {
				TTNativeExpressAd ttNativeExpressAd = ads.get(i);
				ttNativeExpressAd.setVideoAdListener(new TtDrawVideoAdapter$1$1(this));
				ttNativeExpressAd.setCanInterruptVideoPlay(true);
				ttNativeExpressAd.setExpressInteractionListener(new TtDrawVideoAdapter$1$2(this, models, ads));
				ttNativeExpressAd.render();
				LogcatUtil.d("ydsdk", "onNativeExpressAdLoad: 调用渲染");
			}
			return;
		}
		LogcatUtil.d("ydsdk", "onNativeExpressAdLoad\uff1aads为空");
		// With the "202" prefix added by disposeError, this is reported as "202110".
		parent.disposeError(new YdError(110, "ad is null!"));
	}
}
