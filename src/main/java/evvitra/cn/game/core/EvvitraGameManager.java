/*
 * Holds the process-wide game SDK state behind a lazily created singleton: the Application given
 * to init, the current mediaId, the registered callbacks, display flags and a list of game
 * entries. The mediaId is written directly by setMediaID, or through checkRule by setMediaSceneID,
 * the two reward-fragment getters and getClientCustomData. It is then read by the fragment
 * factories and getGameInfoList, so one of those writers must run first. Dispatch methods such as
 * setGameId pass their argument to whichever callback is registered and do nothing when none is.
 * startH5Game relies on hasGame, which stores the matched click URL in clickUrl before the
 * activity opens.
 */
package evvitra.cn.game.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.core.DeviceInfo;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.custom.fragment.RewardFragment;
import evvitra.cn.game.game.EvvitraFragment;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.EvvitraJsActivity;
import evvitra.cn.game.game.inter.EvvitraClickCallback;
import evvitra.cn.game.game.inter.EvvitraGameInfosCallback;
import evvitra.cn.game.game.inter.EvvitraGamePlayCallback;
import evvitra.cn.game.game.javabean.EvvitraGameTempInfo;
import evvitra.cn.game.reward.EvvitraRewardFragment;
import evvitra.cn.game.reward.custom.RewardListManager;
import evvitra.cn.game.reward.interfaces.EvvitraCustomRewardCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraDownTimeContainerCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraGameActionCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraGameClientCustomCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraGameIdCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraMediaIdCallBack;
import evvitra.cn.game.ui.DragViewGroup;
import evvitra.cn.tt.EvvitraTTManager;

public class EvvitraGameManager {

    /**
     * Package-visible and only created empty here; hasGame searches it in order and skips null
     * entries.
     */
    List<EvvitraGameTempInfo> gameList;
    /**
     * Set to this class's name in the constructor; used as the log tag here and read by
     * X5InitCallback.
     */
    String tag;
    private Application application;
    /**
     * Created once by getInstance under the class lock; every chaining method returns this field
     * rather than this.
     */
    private static EvvitraGameManager instance;
    /**
     * 媒体ID
     */
    private String mediaId;
    /**
     * Stored together with clickCallback by setClickView and exposed only through getters.
     */
    private View clickView;
    private EvvitraClickCallback clickCallback;
    private EvvitraGameIdCallBack gameIdCallBack;
    private EvvitraGameActionCallBack gameActionCallBack;
    private EvvitraDownTimeContainerCallBack downTimeContainerCallBack;
    private EvvitraCustomRewardCallBack customRewardCallBack;
    private EvvitraGameConfigBuilder configBuilder;
    private EvvitraGamePlayCallback gamePlayCallback;
    /**
     * Written only by hasGame on a match and read right after by startH5Game; a failed lookup
     * leaves the previous value in place.
     */
    private String clickUrl;
    private boolean testLoadFailed = false;


    private boolean xWebview = true;//默认x5内核
    private boolean reward = true;//默认给激励奖励
    private boolean showContainer = false;//默认不显示倒计时容器

    public boolean isShowContainer() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return showContainer;
    }

    public void setShowContainer(boolean showContainer) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.showContainer = showContainer;
    }

    public boolean isTestLoadFailed() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return testLoadFailed;
    }

    public void setTestLoadFailed(boolean testLoadFailed) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.testLoadFailed = testLoadFailed;
    }

    public boolean isReward() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return reward;
    }

    public boolean isXWebview() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return xWebview;
    }

    public void setXWebview(boolean xWebview) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.xWebview = xWebview;
    }

    public EvvitraGamePlayCallback getEvvitraGamePlayCallback() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return gamePlayCallback;
    }

    public void setEvvitraGamePlayCallback(EvvitraGamePlayCallback gamePlayCallback) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.gamePlayCallback = gamePlayCallback;
    }

    public EvvitraGameConfigBuilder getEvvitraGameConfigBuilder() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return configBuilder;
    }

    public void setEvvitraGameConfigBuilder(EvvitraGameConfigBuilder builder) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        configBuilder = builder;
    }

    public EvvitraCustomRewardCallBack getEvvitraCustomRewardCallBack() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return customRewardCallBack;
    }

    public void setEvvitraCustomRewardCallBack(EvvitraCustomRewardCallBack customRewardCallBack) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.customRewardCallBack = customRewardCallBack;
    }

    /**
     * Hands the touch event and click flag to the registered action callback; without one, the
     * event is dropped.
     */
    public void setEvvitraGameAction(MotionEvent motionEvent, boolean isClick) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (gameActionCallBack != null) {
            gameActionCallBack.evvitraTouchEvent(motionEvent, isClick);
        }
    }

    public void setEvvitraGameActionCallBack(EvvitraGameActionCallBack gameActionCallBack) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.gameActionCallBack = gameActionCallBack;
    }

    /**
     * Despite the name, nothing is stored: the id only goes to the registered id callback, and
     * without one the call has no effect.
     */
    public void setGameId(String gameId) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (gameIdCallBack != null) {
            gameIdCallBack.onShowGameId(gameId);
        }

    }


    /**
     * Passes the drag container and context to the registered countdown-container callback;
     * nothing is kept on the manager.
     */
    public void setEvvitraDownTimeContainer(DragViewGroup dragViewGroup, Context context) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (downTimeContainerCallBack != null) {
            downTimeContainerCallBack.evvitraDownTimeContainerCallBack(dragViewGroup, context);
        }
    }

    public void setEvvitraDownTimeContainerCallBack(EvvitraDownTimeContainerCallBack downTimeContainerCallBack) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.downTimeContainerCallBack = downTimeContainerCallBack;
    }

    public void setEvvitraGameIdCallBack(EvvitraGameIdCallBack gameIdCallBack) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.gameIdCallBack = gameIdCallBack;
    }

    public EvvitraClickCallback getEvvitraClickCallback() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return clickCallback;
    }

    public View getClickView() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return clickView;
    }

    /**
     * Public, so calling new directly makes an object separate from the one getInstance returns,
     * with its own empty game list.
     */
    public EvvitraGameManager() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        gameList = new ArrayList<>();
        tag = EvvitraGameManager.class.getName();
    }

    /**
     * Every call takes the class lock, so concurrent first calls still create exactly one
     * instance.
     */
    public static EvvitraGameManager getInstance() {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        synchronized (EvvitraGameManager.class) {
            if (instance == null) {
                instance = new EvvitraGameManager();
            }
            return instance;
        }
    }


    /**
     * Keeps the Application for later use by setTid, then starts the QbSdk environment; any
     * Throwable from that start is logged, not rethrown, so the method still returns.
     */
    public EvvitraGameManager init(Application application) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.application = application;
        //初始化X5内核

        try {
            // The callback only logs core and view initialization results.
            QbSdk.initX5Environment(application, new X5InitCallback(this));
        } catch (Throwable throwable) {
            Log.e(tag, "EvvitraNewsManager init failed:" + throwable.getLocalizedMessage());
        }
        // Returns the singleton field, which is the same object as this when reached through
        // getInstance().
        return instance;
    }

    @Deprecated
    public EvvitraRewardFragment getRewardFragment() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Uses whatever mediaId holds now, which is null if no ID has been set yet.
        return EvvitraRewardFragment.getInstance(mediaId);
    }

    /**
     * Answers whether an entry with this id exists and, as a side effect, records its click URL. A
     * null or empty id returns false without touching clickUrl. With duplicate ids the first match
     * wins: for a list [null, {id "a", url "u1"}, {id "a", url "u2"}], hasGame("a") skips the
     * null, stops at the second element, sets clickUrl to "u1" and returns true.
     */
    public boolean hasGame(String gameId) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        if (TextUtils.isEmpty(gameId)) {
            return false;
        }
        for (int i = 0; i < gameList.size(); i++) {
            EvvitraGameTempInfo temp = gameList.get(i);
            if (temp == null) {
                continue;
            }
            if (gameId.equals(temp.getId())) {
                clickUrl = temp.getClk_url();
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown, null or empty id does nothing: no id callback fires and no activity starts.
     */
    public void startH5Game(Activity act, String gameId) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        // A known game (getGameInfoList filled the list) opens at its click url in the player.
        if (hasGame(gameId)) {
            setGameId(gameId);
            EvvitraGameActivity.open(act, clickUrl);
        }
    }

    /**
     * Prefers the anid from the base device info and falls back to the oaid only when anid is null
     * or empty. If the device info object is null, neither value is read.
     */
    public String getVdid() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String anid = "";
        String oaid = "";
        DeviceInfo deviceInfo = EvvitraBaseADManager.getDeviceInfo();
        if (deviceInfo != null) {
            anid = deviceInfo.getAnid();
            oaid = deviceInfo.getOaid();
        }

        if (!TextUtils.isEmpty(anid)) {
            return anid;
        } else {
            return oaid;
        }
    }

    /**
     * Math.random() is in [0, 1), so the scaled and truncated result runs from 0 to 9999; for
     * example 0.12345 gives 1234.
     */
    public int getVrnd() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return (int) (10000d * Math.random());
    }

    @Deprecated
    public EvvitraFragment getEvvitraFragment() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return EvvitraFragment.getInstance(mediaId);
    }


    /**
     * Logs and returns on a null activity; otherwise starts EvvitraJsActivity from it with no
     * extras.
     */
    public void getJsAD(Activity activity) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (activity == null) {
            Log.e("ADManager", "activity is null");
            return;
        }
        Intent intent = new Intent(activity, EvvitraJsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * mediaId is overwritten from checkRule before the callback is checked, so a call with a null
     * callback still changes the shared ID, possibly to null. A null result reports failure; any
     * other value builds an EvvitraRewardFragment for it.
     */
    public void getEvvitraRewardFragment(String rule, EvvitraMediaIdCallBack fragmentCallBack) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        mediaId = EvvitraBaseADManager.getInstance().checkRule(rule, EvvitraBaseADManager.HttpMethodType.GA, 20);
        if (fragmentCallBack == null) {
            return;
        }
        if (mediaId == null) {
            fragmentCallBack.evvitraGetFragmentFail("mediaID is null");
        } else {
            EvvitraRewardFragment rewardFragment = EvvitraRewardFragment.getInstance(mediaId);
            fragmentCallBack.evvitraGetFragmentSuccess(rewardFragment);
        }
    }

    /**
     * Same flow as getEvvitraRewardFragment, but on success it delivers the RewardFragment from
     * the custom package.
     */
    public void getEvvitraRewardCustomFragment(String rule, EvvitraMediaIdCallBack fragmentCallBack) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        mediaId = EvvitraBaseADManager.getInstance().checkRule(rule, EvvitraBaseADManager.HttpMethodType.GA, 20);
        if (fragmentCallBack == null) {
            return;
        }
        if (mediaId == null) {
            fragmentCallBack.evvitraGetFragmentFail("mediaID is null");
        } else {
            RewardFragment rewardFragment = RewardFragment.getInstance(mediaId);
            fragmentCallBack.evvitraGetFragmentSuccess(rewardFragment);
        }
    }

    /**
     * Does no rule lookup and reuses the mediaId left by an earlier setMediaID, setMediaSceneID or
     * rule-based call, so it reports failure until one of those has produced a non-null ID.
     */
    public void getEvvitraNomalFragment(EvvitraMediaIdCallBack fragmentCallBack) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (fragmentCallBack == null) {
            return;
        }

        if (mediaId == null) {
            fragmentCallBack.evvitraGetFragmentFail("mediaID is null");
        } else {
            EvvitraFragment fragment = EvvitraFragment.getInstance(mediaId);
            fragmentCallBack.evvitraGetFragmentSuccess(fragment);
        }
    }

    public String getMediaID() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return mediaId;
    }

    /**
     * Builds a new OkHttpClient for each call and adds the current mediaId as the vmedia query
     * value. The address is passed through EvvitraHttpUtil.toServer before the request is built.
     * enqueue is asynchronous, so this method returns before any response, and
     * GameInfoListCallback gets both this manager and the caller's callback.
     */
    public void getGameInfoList(final EvvitraGameInfosCallback infosCallback) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        String url = "http://api.gamecenter.example/list?vmedia=" + mediaId;
        builder.url(EvvitraHttpUtil.toServer(url));
        builder.get();
        okHttpClient.newCall(builder.build()).enqueue(new GameInfoListCallback(this, infosCallback));

    }


    /**
     * Requires init to have run, because the stored Application is what EvvitraTTManager receives.
     * An empty tid is logged and skipped. Only RuntimeException from that init is caught and
     * logged, so errors still propagate.
     */
    public EvvitraGameManager setTid(String tid) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (TextUtils.isEmpty(tid)) {
            Log.e("EvvitraMulAdManager", "tid is null");
            return instance;
        }
        try {
            EvvitraTTManager.getInstance().init(application, tid);
        } catch (RuntimeException e) {
            AppUtil.log("EvvitraMulAdManager", "T:" + e.toString());
        }
        return instance;
    }

    /**
     * Stores the argument as mediaId as given, with no checkRule lookup, unlike setMediaSceneID.
     * An empty value is still stored but skips the fragment steps below.
     */
    public EvvitraGameManager setMediaID(String ruleString) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("ADManager", "ruleString" + ruleString);
        mediaId = ruleString;
        Log.e("ADManager", "mediaID" + mediaId);
        if (TextUtils.isEmpty(mediaId)) {
            return instance;
        }
        // The reward fragment for this ID is obtained first; the EvvitraFragment for the same ID is
        // then destroyed.
        EvvitraRewardFragment.getInstance(mediaId);
        //destroy
        EvvitraFragment.getInstance(mediaId).destroy();
        return instance;
    }

    public EvvitraGameManager setMediaSceneID(String ruleString) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("ADManager", "ruleString" + ruleString);
        // The resolved value replaces mediaId even when it is null or empty, and the fragment
        // steps are then skipped.
        mediaId = EvvitraBaseADManager.getInstance().checkRule(ruleString, EvvitraBaseADManager.HttpMethodType.GA, 20);
        Log.e("ADManager", "mediaID" + mediaId);
        if (TextUtils.isEmpty(mediaId)) {
            return instance;
        }
        // Runs the same fragment sequence as setMediaID, but only for a non-empty resolved ID.
        EvvitraRewardFragment.getInstance(mediaId);
        //destroy
        EvvitraFragment.getInstance(mediaId).destroy();
        return instance;
    }

    /**
     * The only writer of reward, which isReward reads; it defaults to true.
     */
    public EvvitraGameManager setUserReward(boolean isReward) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.reward = isReward;
        return instance;
    }

    /**
     * Sets the view and its callback together; passing nulls clears both.
     */
    public EvvitraGameManager setClickView(View clickView, EvvitraClickCallback clickCallback) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        this.clickView = clickView;
        this.clickCallback = clickCallback;
        return instance;
    }

    /**
     * Resolves and stores mediaId first, just as the reward-fragment getters do, so a null
     * callback still changes the shared ID. A null ID reports failure; otherwise the list request
     * goes to the shared RewardListManager.
     */
    public void getClientCustomData(String ruleString, Context context, EvvitraGameClientCustomCallBack customCallBack) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        mediaId = EvvitraBaseADManager.getInstance().checkRule(ruleString, EvvitraBaseADManager.HttpMethodType.GA, 20);
        if (customCallBack == null) {
            return;
        }
        if (mediaId == null) {
            customCallBack.evvitraGameClientFail("mediaID is null");
        } else {
            // release is called on the shared RewardListManager before each new requestList, so
            // every request is preceded by a release.
            RewardListManager.getInstance().release();
            RewardListManager.getInstance().requestList(mediaId, context, customCallBack);
        }
    }

    /**
     * Forwards straight to RewardListManager; nothing here checks that a list was requested first.
     */
    public void setClientCustomExposured() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        RewardListManager.getInstance().reportListPageBehavior();
    }

}
