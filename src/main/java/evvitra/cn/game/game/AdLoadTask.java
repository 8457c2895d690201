/*
 * Runnable that turns ad JSON from the game page's script interface into an ad request on the game
 * activity. It closes the loading view, stops on empty JSON, hides the mask and lets the
 * activity's adChannel override fields of the parsed bean. In auto-load mode the bean goes
 * straight to showAd; otherwise the activity becomes the exposure callback and the splash manager
 * loads the ad by tag id.
 */
package evvitra.cn.game.game;

import android.text.TextUtils;
import android.view.View;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.game.javabean.GameAdJavaBean;

    /**
     * ad load task
     */
    class AdLoadTask implements Runnable {
        final String adJson;
        final EvvitraGameActivity.EvvitraJavaScriptinterface scriptInterface;

        AdLoadTask(EvvitraGameActivity.EvvitraJavaScriptinterface scriptInterface, String adJson) {
            this.scriptInterface = scriptInterface;
            this.adJson = adJson;
        }

        @Override
        public void run() {
            // Loading is closed before the empty check, so even empty JSON dismisses it.
            scriptInterface.gameActivity.closeLoading();

            if (TextUtils.isEmpty(adJson)) {
                return;
            }

            if (scriptInterface.gameActivity.maskView != null) {
                scriptInterface.gameActivity.maskView.setVisibility(View.INVISIBLE);
            }

            GameAdJavaBean adass = scriptInterface.fomatGameAd(adJson);
            int vRandomNumber = scriptInterface.gameActivity.adChannel;
            // Only channels 2 and 3 override tag id, app id and vsdk; any other adChannel keeps
            // what fomatGameAd produced.
            if (vRandomNumber == 2) {
                adass.setTagid("YOUR_TAG_ID");
                adass.setAppid("YOUR_APP_ID");
                adass.setVsdk("17");
            } else if (vRandomNumber == 3) {
                adass.setTagid("");
                adass.setAppid("");
                adass.setVsdk("18");
            }
            if (EvvitraSplashManager.init().isAutoLoad()) {
                AppUtil.log("EvvitraGameActivity", "isAutoLoad:" + EvvitraSplashManager.init().isAutoLoad());
                scriptInterface.gameActivity.showAd(adass);
            } else {
                AppUtil.log("EvvitraGameActivity", "LoadAd:" + adass.getTagid());
                EvvitraSplashManager.init().setExposureCallBack(scriptInterface.gameActivity);
                EvvitraSplashManager.init().LoadAd(scriptInterface.gameActivity, adass.getTagid(), adass);
            }
        }
    }
