/*
 * Callback that loads an ad from parameters and hears resume events.
 */
package evvitra.cn.game.game.inter;

import android.app.Activity;

public interface EvvitraAdSplashCallBack {
    public void onloadAd(Activity activity, String adParams);

    public void onResume();
}
