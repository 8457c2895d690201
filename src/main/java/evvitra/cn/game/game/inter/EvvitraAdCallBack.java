/*
 * Callback that loads an ad into a given ViewGroup from parameters.
 */
package evvitra.cn.game.game.inter;

import android.app.Activity;
import android.view.ViewGroup;

public interface EvvitraAdCallBack {
    public void onloadAd(Activity activity, ViewGroup evvitraBANNERGameAdLL, String adParams);
}
