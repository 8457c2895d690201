package com.yd.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.yd.base.manager.AdViewManager;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.pojo.AdPlace;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One network's adapter for one request: the manager makes it for the chosen ration, hands it the
 * media key, uuid and the network's ids, then calls handle(). The adapter answers through the
 * format's listener, or through onFailed(), which lets the manager try the next advertiser.
 */
public abstract class AdViewAdapter {
    public String key;
    public String uuid;
    public Ration ration;
    public AdPlace adPlace;
    public WeakReference<Activity> activityRef;
    public WeakReference<AdViewManager> adViewManagerReference;
    public boolean isTimeout;
    public boolean isResultReturn;
    public int adCount = 1;
    public int width;
    public int height;
    public List<AdInfoPoJo> mAdInfoPoJoList;

    public abstract void handle();

    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        if (context instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) context);
        }
        this.adViewManagerReference = new WeakReference<>(adViewManager);
        this.ration = ration;
        this.key = adViewManager.key;
        this.uuid = adViewManager.uuid;
        this.adCount = adViewManager.adCount;
        this.width = adViewManager.width;
        this.height = adViewManager.height;
        this.adPlace = ration == null ? null : new AdPlace(ration.appId, ration.adPlaceId);
    }

    /** Sets the adapter up for a ration and a manager (the manager's entry). */
    public final void init(Context context, AdViewManager adViewManager, Ration ration) {
        initAdapter(context, adViewManager, ration);
    }

    /** The network's ids and the host's screen are present; else the next advertiser is tried. */
    protected boolean isConfigDataReady() {
        if (activityRef == null || activityRef.get() == null) {
            disposeError(new YdError("未能获取到上下文"));
            return false;
        }
        if (adPlace == null || TextUtils.isEmpty(adPlace.appId) || TextUtils.isEmpty(adPlace.adPlaceId)) {
            disposeError(new YdError("广告位配置为空"));
            return false;
        }
        return true;
    }

    protected void disposeError(YdError error) {
        onFailed();
    }

    /** This advertiser has no ad: the manager tries the next one, or tells the host. */
    protected void onFailed() {
        AdViewManager manager = adViewManagerReference == null ? null : adViewManagerReference.get();
        if (manager != null && !isTimeout) {
            manager.onAdapterFailed(this);
        }
    }

    protected void onSuccess() {
        isResultReturn = true;
        AdViewManager manager = adViewManagerReference == null ? null : adViewManagerReference.get();
        if (manager != null) {
            manager.isResultReturn = true;
        }
    }

    /** The manager's time for this request ran out; later answers are dropped. */
    public void requestTimeout() {
        isTimeout = true;
    }

    public void resume() {
    }

    public void destroy() {
        isTimeout = true;
    }
}
