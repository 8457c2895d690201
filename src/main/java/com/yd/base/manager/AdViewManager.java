package com.yd.base.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewAdapter;
import com.yd.base.adapter.AdViewNativeAdapter;
import com.yd.base.adapter.AdViewTemplateAdapter;
import com.yd.base.interfaces.AdViewListener;
import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.base.interfaces.AdViewTemplateListener;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.listener.ApiListener;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.pojo.AdRation;
import com.yd.common.pojo.Ration;
import com.yd.common.pojo.YdNativePojo;
import com.yd.common.rest.AdHttpUtils;
import com.yd.common.util.CommonUtil;
import com.yd.config.ConfigLib;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One ad request of one format: asks the ad server for the media key's ration, then runs the
 * registered adapter of each advertiser in turn until one answers, or tells the host's listener
 * that there is no ad. The own (S2S) materials of the ration go to the s2s adapter.
 */
public class AdViewManager {
    public WeakReference<Context> contextRef;
    public String key;
    public String uuid;
    public Handler mainHandler;
    public Runnable mainScreenRunnable;
    public List<Ration> rollverList;
    public int maxTimeoutMs = 5000;
    public CommLayoutHelper commLayoutHelper;
    public boolean isResultReturn;
    public int adCount = 1;
    public int width;
    public int height;
    public List<AdInfoPoJo> adInfos;
    private AdViewListener adListener;
    private String suffix;
    private AdViewAdapter adapter;
    private boolean s2sTried;
    boolean destroyed;

    public void setAdListener(String key, String suffix, AdViewListener listener) {
        this.key = key;
        this.suffix = suffix;
        this.adListener = listener;
    }

    public AdViewListener getAdListener() {
        return adListener;
    }

    public AdViewAdapter getAdapter() {
        return adapter;
    }

    /** The registry's ad type of a format: banner 1, native 3, video 5, spread 7, template 10... */
    public static int adType(String suffix) {
        if ("_banner".equals(suffix)) {
            return 1;
        } else if ("_interstitial".equals(suffix)) {
            return 2;
        } else if ("_native".equals(suffix)) {
            return 3;
        } else if ("_video".equals(suffix)) {
            return 5;
        } else if ("_spread".equals(suffix)) {
            return 7;
        } else if ("_template".equals(suffix)) {
            return 10;
        } else if ("_icon".equals(suffix)) {
            return 11;
        } else if ("_draw".equals(suffix)) {
            return 12;
        } else if ("_content".equals(suffix)) {
            return 13;
        }
        return 99;
    }

    /** Requests the ration of this manager's key and runs it (all formats but spread and screen). */
    public void request(WeakReference<Context> contextRef, String key, String suffix, AdViewListener listener) {
        this.contextRef = contextRef;
        destroyed = false;
        setAdListener(key, suffix, listener);
        requestConfig(suffix, new RationListener(this));
    }

    /** Asks the ad server which advertisers serve this key, and in what order. */
    public void requestConfig(String suffix, ApiListener listener) {
        String url = Uri.parse(ConfigLib.getServer() + "/api/ad/config").buildUpon()
                .appendQueryParameter("key", String.valueOf(key))
                .appendQueryParameter("type", String.valueOf(adType(suffix)))
                .appendQueryParameter("channel", String.valueOf(CommonUtil.channelId))
                .build().toString();
        AdHttpUtils.getInstance().doGet(url, new ConfigReply(listener));
    }

    /** Puts the advertisers in priority order, keeps the rest for rollover, returns the first. */
    public Ration selectRation(List<Ration> advertiser) {
        List<Ration> list = new ArrayList<>(advertiser);
        Collections.sort(list, new PriorityOrder());
        synchronized (this) {
            rollverList = list;
        }
        return getRollover();
    }

    public Ration getRollover() {
        synchronized (this) {
            if (rollverList == null || rollverList.isEmpty()) {
                return null;
            }
            return rollverList.remove(0);
        }
    }

    /** Runs the adapter registered for the ration's key; an unknown key goes on to the next one. */
    public void requestAd(Ration ration, String suffix) {
        this.suffix = suffix;
        if (ration == null) {
            onAdapterFailed(null);
            return;
        }
        if (ration.typeKey == null) {
            ration.typeKey = ration.name + "_" + adType(suffix);
        }
        Class<? extends AdViewAdapter> adapterClass = AdViewAdRegistry.getInstance().getAdapterClass(ration.typeKey);
        Context context = contextRef == null ? null : contextRef.get();
        if (adapterClass == null || context == null) {
            LogcatUtil.d("YdSDK-Manager", "no adapter for " + ration.typeKey);
            onAdapterFailed(null);
            return;
        }
        try {
            if (adapter != null) {
                adapter.destroy();
            }
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            onAdapterFailed(null);
            return;
        }
        adapter.mAdInfoPoJoList = adInfos;
        adapter.init(context, this, ration);
        if (adapter instanceof AdViewTemplateAdapter) {
            ((AdViewTemplateAdapter) adapter).handle(new TemplateHandOn(this, adapter));
        } else if (adapter instanceof AdViewNativeAdapter) {
            ((AdViewNativeAdapter) adapter).handle(new NativeHandOn(this, adapter));
        } else {
            adapter.handle();
        }
    }

    /** Runs the own (S2S) adapter of this format. */
    public void doS2sMode(String suffix) {
        s2sTried = true;
        Ration ration = new Ration();
        ration.name = "s2s";
        ration.typeKey = "s2s_" + adType(suffix);
        requestAd(ration, suffix);
    }

    /** An advertiser had no ad: the next one is tried, then the own ads, then the host is told. */
    public void onAdapterFailed(AdViewAdapter failed) {
        if (failed != null && failed != adapter) {
            return;
        }
        Ration next = getRollover();
        if (next != null) {
            requestAd(next, suffix);
        } else if (!s2sTried) {
            doS2sMode(suffix);
        } else {
            isResultReturn = true;
            if (adListener != null) {
                adListener.onAdFailed(new YdError(0, "暂无广告"));
            }
        }
    }

    public void destroy() {
        destroyed = true;
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
        if (mainHandler != null && mainScreenRunnable != null) {
            mainHandler.removeCallbacks(mainScreenRunnable);
        }
        adListener = null;
    }

    /** A native adapter's answers: its failure hands on to the next advertiser, its ads go to the host. */
    static final class NativeHandOn implements AdViewNativeListener {
        private final AdViewManager manager;
        private final AdViewAdapter adapter;

        NativeHandOn(AdViewManager manager, AdViewAdapter adapter) {
            this.manager = manager;
            this.adapter = adapter;
        }

        @Override
        public void onAdDisplay(List<YdNativePojo> nativePojoList) {
            if (manager.adListener != null) {
                ((AdViewNativeListener) manager.adListener).onAdDisplay(nativePojoList);
            }
        }

        @Override
        public void onAdClick(int index, String msg) {
            if (manager.adListener != null) {
                ((AdViewNativeListener) manager.adListener).onAdClick(index, msg);
            }
        }

        @Override
        public void onAdFailed(YdError ydError) {
            if (!adapter.isTimeout) {
                manager.onAdapterFailed(adapter);
            }
        }
    }

    /** A template adapter's answers: its failure hands on to the next advertiser, its views go to the host. */
    static final class TemplateHandOn implements AdViewTemplateListener {
        private final AdViewManager manager;
        private final AdViewAdapter adapter;

        TemplateHandOn(AdViewManager manager, AdViewAdapter adapter) {
            this.manager = manager;
            this.adapter = adapter;
        }

        @Override
        public void onReceived(List<View> nativeViewList) {
            if (manager.adListener != null) {
                ((AdViewTemplateListener) manager.adListener).onReceived(nativeViewList);
            }
        }

        @Override
        public void onClosed(View view) {
            if (manager.adListener != null) {
                ((AdViewTemplateListener) manager.adListener).onClosed(view);
            }
        }

        @Override
        public void onAdClick(int index, String msg) {
            if (manager.adListener != null) {
                ((AdViewTemplateListener) manager.adListener).onAdClick(index, msg);
            }
        }

        @Override
        public void onAdFailed(YdError ydError) {
            if (!adapter.isTimeout) {
                manager.onAdapterFailed(adapter);
            }
        }
    }

    /** The ration reply for the formats without their own flow. */
    static final class RationListener implements ApiListener {
        private final AdViewManager manager;

        RationListener(AdViewManager manager) {
            this.manager = manager;
        }

        @Override
        public void onFailed(String error) {
            if (manager.adListener != null) {
                manager.adListener.onAdFailed(new YdError(error));
            }
        }

        @Override
        public void onSuccess(AdRation adRation) {
            if (manager.destroyed) {
                return;
            }
            manager.uuid = adRation.uuid;
            manager.adInfos = adRation.adInfos;
            if (adRation.advertiser != null && !adRation.advertiser.isEmpty()) {
                manager.requestAd(manager.selectRation(adRation.advertiser), manager.suffix);
            } else {
                manager.doS2sMode(manager.suffix);
            }
        }
    }

    /** Reads the server's {"code","message","data":{uuid, adInfos, advertiser}} reply. */
    static final class ConfigReply implements AdHttpUtils.HttpListener {
        private final ApiListener listener;

        ConfigReply(ApiListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(byte[] body) {
            AdRation ration;
            try {
                JSONObject reply = new JSONObject(new String(body, StandardCharsets.UTF_8));
                if (!"1".equals(reply.optString("code"))) {
                    listener.onFailed(reply.optString("message", "配置请求失败"));
                    return;
                }
                ration = parse(reply.getJSONObject("data"));
            } catch (Exception e) {
                listener.onFailed("配置解析失败");
                return;
            }
            listener.onSuccess(ration);
        }

        @Override
        public void onFailed(String error) {
            listener.onFailed("配置请求失败: " + error);
        }

        static AdRation parse(JSONObject data) {
            AdRation ration = new AdRation();
            ration.uuid = data.optString("uuid");
            ration.advertiser = new ArrayList<>();
            JSONArray advertisers = data.optJSONArray("advertiser");
            for (int i = 0; advertisers != null && i < advertisers.length(); i++) {
                JSONObject o = advertisers.optJSONObject(i);
                Ration r = new Ration();
                r.name = o.optString("name");
                r.typeKey = o.has("typeKey") ? o.optString("typeKey") : null;
                r.appId = o.optString("appId");
                r.adPlaceId = o.optString("adPlaceId");
                r.priority = o.optInt("priority");
                ration.advertiser.add(r);
            }
            ration.adInfos = new ArrayList<>();
            JSONArray infos = data.optJSONArray("adInfos");
            for (int i = 0; infos != null && i < infos.length(); i++) {
                JSONObject o = infos.optJSONObject(i);
                AdInfoPoJo info = new AdInfoPoJo();
                info.adId = o.optString("adId");
                info.title = o.optString("title");
                info.desc = o.optString("desc");
                info.imgUrl = o.optString("imgUrl");
                info.iconUrl = o.optString("iconUrl");
                info.clickUrl = o.optString("clickUrl");
                info.btnText = o.optString("btnText");
                ration.adInfos.add(info);
            }
            return ration;
        }
    }

    static final class PriorityOrder implements Comparator<Ration> {
        @Override
        public int compare(Ration a, Ration b) {
            return b.priority - a.priority;
        }
    }
}
