/*
 * Runs static precondition checks before a banner, spot, splash or reward ad is shown. Each check
 * returns true when the show must stop, after first reporting the failure to the listener if one
 * was given. Failure code 19 means the context is missing and 2 means there is no container. A
 * false result means the caller may go on, so callers must stop whenever a check returns true.
 */
package evvitra.cn.game.showcheck;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class ShowChecker {
    /**
     * The context check fails only when the activity is null and currPageRule is null or empty; a
     * non-null activity or a non-empty rule passes. Both failures report pageRule and currPageRule
     * joined, so "p" and "c" give "pc".
     */
    public static boolean checkBannerShow(String currPageRule, Activity activity, String pageRule, ViewGroup container, EvvitraBannerViewListener viewListener) {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (((activity == null) && TextUtils.isEmpty(currPageRule))) {
            if (viewListener != null) {
                viewListener.onBannerShowFailed(pageRule + currPageRule, 19, "Context is NUll,检查上下文对象");
            }
            return true;
        }
        if (container == null) {
            if (viewListener != null) {
                viewListener.onBannerShowFailed(pageRule + currPageRule, 2, "资源未加载");
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the banner check, currPageRule is tested only for null, so an empty rule with a null
     * activity passes on to the container check. A context failure reports pageRule alone.
     */
    public static boolean checkSpotShow(String currPageRule, Activity activity, String pageRule, ViewGroup container, EvvitraSpotViewListener viewListener) {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (((currPageRule == null) && (activity == null))) {
            if (viewListener != null) {
                viewListener.onSpotShowFailed(pageRule, 19, "Context is NUll,检查上下文对象");
            }
            return true;
        }
        if (container == null) {
            if (viewListener != null) {
                viewListener.onSpotShowFailed(pageRule + currPageRule, 2, "资源未加载");
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rules as checkSpotShow, reported through the splash listener.
     */
    public static boolean checkSplashShow(String currPageRule, Activity activity, String pageRule, ViewGroup container, EvvitraSplashViewListener viewListener) {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (((currPageRule == null) && (activity == null))) {
            if (viewListener != null) {
                viewListener.onSplashShowFailed(pageRule, 19, "Context is NUll,检查上下文对象");
            }
            return true;
        }
        if (container == null) {
            if (viewListener != null) {
                viewListener.onSplashShowFailed(pageRule + currPageRule, 2, "资源未加载");
            }
            return true;
        }
        return false;
    }

    /**
     * Only the activity is checked; reward video takes no container, so there is no code 2 case.
     */
    public static boolean checkRewardShow(Activity activity, String pageRule, EvvitraRewardViewListener viewListener) {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (activity == null) {
            if (viewListener != null) {
                viewListener.onRewardVideoPlayFailed(pageRule, 19, "Context is NUll,检查上下文对象");
            }
            return true;
        }
        return false;
    }
}
