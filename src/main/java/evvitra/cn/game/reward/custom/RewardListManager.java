/*
 * Process-wide holder for the custom reward list. requestList fetches the list for a media ID and
 * gives the response to RewardListResponseHandler, which appends the parsed categories to
 * clientList and passes that same list to the caller's callback. reportListPageBehavior sends the
 * list-page exposure report at most once per instance. release empties the list and drops the
 * singleton, so the next getInstance builds a new manager with an empty list and reporting enabled
 * again.
 */
package evvitra.cn.game.reward.custom;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.reward.interfaces.EvvitraGameClientCustomCallBack;
import evvitra.cn.game.reward.javabean.ClientCustomBean;

public class RewardListManager {
    static final String TAG = "evvitra.cn.game.reward.a.a";
    private        Context  context;
    private static RewardListManager instance;
    /**
     * Package-visible so the response handler can fill it. Nothing clears it between requests, so
     * entries build up across successive successful responses.
     */
    List<ClientCustomBean>             clientList;
    //为 true 时列表页尚未上报
    private boolean reported;

    public RewardListManager() {
        clientList = new ArrayList<>();
        reported = true;
    }

    public void reportListPageBehavior() {
        String mediaID = EvvitraGameManager.getInstance().getMediaID();
        if (reported && !TextUtils.isEmpty(mediaID)) {
            EvvitraHttpUtil.submitBehavior("http://service.games.example/lm/listpage?vdid=" + EvvitraGameManager
                    .getInstance().getVdid() + "&vmedia=" + mediaID + "&vrnd=" + EvvitraGameManager.getInstance().getVrnd());
            reported = false;
        }
    }


    public void release() {
        clientList.clear();
        // After release, a handler for a request still in flight finds this null and returns
        // without calling back.
        clientList = null;
        instance = null;
    }

    public static RewardListManager getInstance() {
        // Locking on the class object serializes creation, so concurrent first callers all get the
        // same instance.
        synchronized (RewardListManager.class) {
            if (instance == null) {
                instance = new RewardListManager();
            }
            return instance;
        }
    }


    public void requestList(String mediaId, Context context, EvvitraGameClientCustomCallBack evvitraGameClientCustomCallBack) {
        // Only the application context is kept in the field, so no Activity is held by the
        // singleton.
        this.context = context != null ? context.getApplicationContext() : null;
        // Without a callback no request is made, since there would be nowhere to deliver the
        // result.
        if (evvitraGameClientCustomCallBack == null) {
            return;
        }

        String format = "http://service.games.example/list?vmedia=" + mediaId + "&vdid=" + EvvitraGameManager.getInstance()
                .getVdid();
        HttpUtils.getInstance().get(format, null, true, new RewardListResponseHandler(this, evvitraGameClientCustomCallBack, context));

    }
}
