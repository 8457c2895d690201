/*
 * Receives the video playback events of a single draw video ad; TtDrawVideoAdapter$1 creates one
 * instance for each ad it loads. Start, pause, resume, complete, load and retry events are only
 * logged under the ydsdk tag, and progress updates are ignored. A video error is the one event
 * that changes state. It travels up through parent.parent to TtDrawVideoAdapter.disposeError,
 * which reports it and calls onFailed.
 */
package com.yd.tt;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

class TtDrawVideoAdapter$1$1 implements TTNativeExpressAd.ExpressVideoAdListener {
	/**
	 * This is the load listener that created this instance. Its own parent is the draw video
	 * adapter, which handles errors.
	 */
	final TtDrawVideoAdapter$1 parent;

	TtDrawVideoAdapter$1$1(TtDrawVideoAdapter$1 parent) {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		this.parent = parent;
	}

	@Override
	public void onClickRetry() {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		LogcatUtil.d("ydsdk", "onNativeExpressAdLoad: onClickRetry");
	}

	@Override
	public void onProgressUpdate(long current, long duration) {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
	}

	@Override
	public void onVideoAdComplete() {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		LogcatUtil.d("ydsdk", "onNativeExpressAdLoad: onVideoAdComplete");
	}

	@Override
	public void onVideoAdContinuePlay() {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		LogcatUtil.d("ydsdk", "onNativeExpressAdLoad: onVideoAdContinuePlay");
	}

	@Override
	public void onVideoAdPaused() {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		LogcatUtil.d("ydsdk", "onNativeExpressAdLoad: onVideoAdPaused");
	}

	@Override
	public void onVideoAdStartPlay() {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		LogcatUtil.d("ydsdk", "onNativeExpressAdLoad: onVideoAdStartPlay");
	}

	@Override
	public void onVideoError(int errorCode, int extraCode) {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		LogcatUtil.d("ydsdk", "onNativeExpressAdLoad：onVideoError: " + errorCode + ", " + extraCode);
		// The SDK error code becomes the YdError code and the extra code becomes its message, so
		// error 5 with extra 2 is reported as "2025" with message "2". A video error in any one ad
		// fails the whole adapter.
		parent.parent.disposeError(new YdError(errorCode, String.valueOf(extraCode)));
	}

	@Override
	public void onVideoLoad() {
		if (this == null) {
			NullGuard.fail();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		LogcatUtil.d("ydsdk", "onNativeExpressAdLoad：onVideoLoad");
	}
}
