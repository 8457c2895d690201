package evvitra.cn.game.game;

import android.app.Activity;
import android.view.ViewGroup;

import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.manager.banner.BannerManager;

/**
 * A banner that an H5 game asks for: loaded through the mediation into the container the page
 * chose (top or bottom), its events going to the page.
 */
public class EvvitraBannerManager {
    private static EvvitraBannerManager instance;
    private EvvitraGameActivity gameActivity;

    public static synchronized EvvitraBannerManager init() {
        if (instance == null) {
            instance = new EvvitraBannerManager();
        }
        return instance;
    }

    public boolean isAutoLoad() {
        return false;
    }

    public void setExposureCallBack(EvvitraGameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    public void LoadAd(Activity activity, ViewGroup container, String tagid, GameAdJavaBean bean) {
        EvvitraGameActivity host = gameActivity != null ? gameActivity : (EvvitraGameActivity) activity;
        BannerManager.initBanner().setBannerContainer(container).showBannerView(activity, tagid, new BannerAdListener(host, bean));
    }
}
