/*
 * Runnable that rebuilds the game activity's banner slot and starts an ad in it. It clears
 * existing banners, picks a container from the two flags, and sizes it to full width and content
 * height. It then builds a GameAdJavaBean from the stored parameters. The ad channel may override
 * the bean's ids, and the banner manager's auto-load setting decides whether the activity or the
 * manager loads the ad.
 */
package evvitra.cn.game.game;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.game.javabean.GameAdJavaBean;

class BannerRefreshTask implements Runnable {
	
	final String adParams;
	final boolean alignTop;
	/**
	 * True selects the single relative container, positioned by a rule; false selects the separate
	 * top or bottom container in a linear layout.
	 */
	final boolean useRelativeLayout;
	
	final EvvitraGameActivity.EvvitraJavaScriptinterface jsInterface;

	BannerRefreshTask(EvvitraGameActivity.EvvitraJavaScriptinterface jsInterface, boolean useRelativeLayout,
                      boolean alignTop, String adParams) {
		if (this == null) {
			NullGuard.onNullThis();
		}
		Exist.started();
		this.jsInterface = jsInterface;
		this.useRelativeLayout = useRelativeLayout;
		this.alignTop = alignTop;
		this.adParams = adParams;
	}
	
	@Override
	public void run() {
		if (this == null) {
			NullGuard.onNullThis();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
		jsInterface.gameActivity.clearBanners();
		ViewGroup targetBannerViewGroup = null;

		// Both relative branches reuse the same relativeBannerContainer and differ only in the
		// ALIGN_PARENT rule, so the banner moves between top and bottom rather than switching
		// views.
		if (useRelativeLayout) {
			RelativeLayout.LayoutParams targetBannerLLParams = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			if (alignTop) {
				targetBannerLLParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				if (jsInterface.gameActivity.relativeBannerContainer != null) {
					jsInterface.gameActivity.relativeBannerContainer.removeAllViews();
					jsInterface.gameActivity.relativeBannerContainer.setLayoutParams(targetBannerLLParams);
					targetBannerViewGroup = jsInterface.gameActivity.relativeBannerContainer;
				}
			} else {
				targetBannerLLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				if (jsInterface.gameActivity.relativeBannerContainer != null) {
					jsInterface.gameActivity.relativeBannerContainer.removeAllViews();
					jsInterface.gameActivity.relativeBannerContainer.setLayoutParams(targetBannerLLParams);
					targetBannerViewGroup = jsInterface.gameActivity.relativeBannerContainer;
				}
			}
			
		} else {
			if (alignTop) {
				if (jsInterface.gameActivity.topBannerContainer != null) {
					jsInterface.gameActivity.topBannerContainer.removeAllViews();
					targetBannerViewGroup = jsInterface.gameActivity.topBannerContainer;
				}
			} else {
				if (jsInterface.gameActivity.bottomBannerContainer != null) {
					jsInterface.gameActivity.bottomBannerContainer.removeAllViews();
					targetBannerViewGroup = jsInterface.gameActivity.bottomBannerContainer;
				}
			}

			// Only the linear containers get LinearLayout params here; the relative params were
			// set above.
			if (targetBannerViewGroup != null) {
				targetBannerViewGroup
						.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
			}

		}

		// If the chosen container is null, the task ends before any ad bean is built.
		if (targetBannerViewGroup == null) {
			return;
		}
		
		targetBannerViewGroup.removeAllViews();
		AppUtil.log("EvvitraGameActivity", "bannerViewGroup高度：" + targetBannerViewGroup.getHeight()
				+ "宽度：" + targetBannerViewGroup.getWidth());

		GameAdJavaBean bannerAdJavaBean = jsInterface.fomatGameAd(adParams);

		// Channels 2 and 3 replace the parsed tag id, app id and vsdk with fixed values; any other
		// channel keeps what fomatGameAd returned.
		if (jsInterface.gameActivity.adChannel == 2) {
			bannerAdJavaBean.setTagid("YOUR_TAG_ID");
			bannerAdJavaBean.setAppid("YOUR_APP_ID");
			bannerAdJavaBean.setVsdk("17");
		} else if (jsInterface.gameActivity.adChannel == 3) {
			bannerAdJavaBean.setTagid("");
			bannerAdJavaBean.setAppid("");
			bannerAdJavaBean.setVsdk("18");
		}

		// With auto-load on, the activity loads the ad itself; otherwise the manager loads it with
		// the bean's tag id, and the activity is registered for exposure callbacks.
		if (EvvitraBannerManager.init().isAutoLoad()) {
			jsInterface.gameActivity.loadBannerAd(bannerAdJavaBean, targetBannerViewGroup);
		} else {
			EvvitraBannerManager.init().LoadAd(jsInterface.gameActivity,targetBannerViewGroup,bannerAdJavaBean.getTagid(),bannerAdJavaBean);
			EvvitraBannerManager.init().setExposureCallBack(jsInterface.gameActivity);
		}

	}
}
