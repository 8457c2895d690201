/*
 * Adds to the splash callbacks a success overload that hands back the splash View, plus an
 * onSplashToActivity event.
 */
package evvitra.cn.inter.splash;

import android.view.View;

public interface EvvitraGameSplashViewListener extends EvvitraSplashViewListener {
    public abstract  void onSplashRequestSuccess(String adId,View mSlashView);

    public abstract  void onSplashToActivity(String adId);
}
