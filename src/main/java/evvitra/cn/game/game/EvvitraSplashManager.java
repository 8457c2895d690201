package evvitra.cn.game.game;

import android.app.Activity;

import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.manager.splash.SplashManager;

/**
 * A splash that an H5 game asks for: loaded through the mediation into the game screen's splash
 * container, its events going to the page.
 */
public class EvvitraSplashManager {
    private static EvvitraSplashManager instance;
    private EvvitraGameActivity gameActivity;

    public static synchronized EvvitraSplashManager init() {
        if (instance == null) {
            instance = new EvvitraSplashManager();
        }
        return instance;
    }

    /** Splashes are loaded when the page asks, never ahead. */
    public boolean isAutoLoad() {
        return false;
    }

    public void setExposureCallBack(EvvitraGameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    public void LoadAd(Activity activity, String tagid, GameAdJavaBean bean) {
        if (gameActivity == null) {
            return;
        }
        gameActivity.splashContainer.setVisibility(android.view.View.VISIBLE);
        SplashManager splash = SplashManager.getInstance();
        splash.setSplashViewContainer(gameActivity.splashContainer);
        splash.setAutoJumpToTargetWhenShowFailed(false);
        splash.showSplashView(activity, tagid, new SplashAdListener(gameActivity, bean));
    }
}
