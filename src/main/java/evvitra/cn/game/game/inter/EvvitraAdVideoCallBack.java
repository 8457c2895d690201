/*
 * Callback pair for loading an ad, then showing it in an Activity.
 */
package evvitra.cn.game.game.inter;

import android.app.Activity;

public interface EvvitraAdVideoCallBack {
    public void onloadAd(Activity activity, String adParams);

    public void onShowAd(Activity activity, String s);
}
