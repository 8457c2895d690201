/*
 * Contract for placing splash, banner and spot views into caller-supplied ViewGroups. Each reports
 * through its own listener type, while the native request takes a listener and no container. Three
 * argument-free hooks, onDestroy, onPause and onResume, let callers pass lifecycle events to an
 * implementation.
 */
package evvitra.cn.game.game.inter;

import android.view.ViewGroup;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraGameNativeListener;

public interface EvvitraGameViewBaseUtils {
    public void getSplash(ViewGroup viewGroup, EvvitraSplashViewListener splashViewListener);

    public void getBannerView(ViewGroup viewGroup, EvvitraBannerViewListener bannerViewListener);

    public void getNative(EvvitraGameNativeListener evvitraGameNativeListener);
    /**
     * 插屏
     */
    public void getSpot(ViewGroup viewGroup, EvvitraSpotViewListener spotViewListener);

    /**销毁
     */
    public void onDestroy();
    /**暂停
     */
    public void onPause();
    /**恢复
     */
    public void onResume();
}
