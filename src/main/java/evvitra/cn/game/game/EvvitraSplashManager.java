package evvitra.cn.game.game;

import android.app.Activity;

import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.manager.splash.SplashManager;

/**
 * The ads that an H5 game asks for. The game screen loads each one as its type (showAd: banner,
 * spot, video); a splash comes back here and is loaded through the mediation into the game
 * screen's splash container, its events going to the page.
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

    /** The game screen loads each ad the page asks for as its type: AdLoadTask calls showAd. */
    public boolean isAutoLoad() {
        return true;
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
