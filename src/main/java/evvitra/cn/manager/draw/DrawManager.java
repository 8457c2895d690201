/*
 * Loads draw ads for one ad slot by walking a server-provided list of ad sources. loadDrawAd
 * resets the indices, stores the Activity, the listener and the checked slot ID, then requests the
 * list; DrawAdCallback stores it in dataList and calls getAdData. getAdData takes the entry at
 * listIndex, or at retryIndex of retryList in fallback mode, and builds that source's view
 * manager. It then advances the index and passes the image size, ad count and listener to
 * getBaseDraw. isLastRequest reports whether both lists are spent and may switch fallback mode off
 * along the way.
 */
package evvitra.cn.manager.draw;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.paging.ListEndChecker;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * @description: 信息流广告显示
 */
public class DrawManager extends EvvitraMultiManager {
    private static final String tag = DrawManager.class.getSimpleName();
    /**
     * Set by initDraw and returned by loadDrawAd and both setters, which return this shared object
     * rather than the one they were called on.
     */
    private static DrawManager instance;
    private Activity activity;
    // 信息流监听
    EvvitraDrawViewListener listener;
    private int imageWidth;
    private int imageHeight;
    /**
     * Kept within 1 to 3 by setAdCount, and stays 0 if setAdCount is never called.
     */
    private int adCount;
    // 当前正在请求的sdk 所在的集合的位置
    private int listIndex = 0;
    // 当前正在重试的sdk 所在的集合的位置
    private int retryIndex = 0;
    /**
     * Filled by DrawAdCallback from the slot-list response; listIndex walks it in order.
     */
    List<MulAdData.DataBean> dataList;
    List<MulAdData.DataBean> retryList;
    String adId;
    // 媒体的广告位下面的广告源
    private EvvitraBaseViewManager viewManager;
    /**
     * Chooses which list and index getAdData reads and which bean field selects the source;
     * loadDrawAd clears it and isLastRequest may clear it.
     */
    boolean fallbackMode = false;

    public DrawManager() {
    }

    public static DrawManager initDraw() {
        // Each call replaces the shared instance with a fresh manager; the previous one is not
        // destroyed here.
        synchronized (DrawManager.class) {
            instance = new DrawManager();
            return instance;
        }
    }

    /**
     * 获取广告数据
     */
    @Override
    public void getAdData() {
        // These checks run before any index moves, so a failed check leaves the chain where it
        // was.
        if (activity == null) {
            // 如果没有Activity 引用 就会有影响
            if (listener != null) {
                listener.onDrawRequestFailed(adId, 19,
                        "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            }
            return;
        }
        // 广告位ID为空
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onDrawRequestFailed(adId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return;
        }
        // 正常运行
        MulAdData.DataBean bean = null;
        MulAdData.DataBean retryBean = null;
        if (fallbackMode) {
            if (retryList == null || retryIndex >= retryList.size()) {
                return;
            }
            bean = retryList.get(retryIndex);
            // listIndex is advanced right after each main-list request, so listIndex - 1 is the
            // main-list entry requested most recently; fallback mode therefore needs dataList set
            // and listIndex of at least 1.
            retryBean = dataList.get(listIndex - 1);
        } else {
            if (dataList == null || listIndex >= dataList.size()) {
                return;
            }
            bean = dataList.get(listIndex);
        }
        // A null entry ends the call without advancing the index or notifying the listener.
        if (bean == null) {
            return;
        }
        // 不为空 先销毁 上一个
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        // 获取广告 SDK名字 和 SID
        String currentSdkName = bean.getSdkname();
        // In fallback mode the retry entry is matched by its sdkid instead of its sdkname, so a
        // number label such as "145" sits beside the name label "ks".
        if (fallbackMode) {
            currentSdkName = bean.getSdkid();
        }
        boolean sourceFailed = false;
        switch (currentSdkName) {
            case "mammut":
                // This source makes a nested list request instead of building a view manager, so
                // viewManager stays null and getBaseDraw is skipped below.
                loadBeanAd(bean);
                break;
            case "csj":
                // 穿山甲
                try {
                    viewManager = new EvvitraTtViewUtils(activity, bean);
                } catch (
                        RuntimeException e) {
                    Log.e(tag, "EvvitraTtViewUtils not find:" + e.toString());
                    sourceFailed = true;
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraTtViewUtils not find:" + e.toString());
                    sourceFailed = true;
                }
                break;
            case "ks":
            case "145":
                // 快手
                try {
                    viewManager = new EvvitraKsViewUtils(activity, false, bean, retryBean);
                } catch (
                        RuntimeException e) {
                    Log.e(tag, "EvvitraKsViewUtils not find:" + e.toString());
                    sourceFailed = true;
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraKsViewUtils not find:" + e.toString());
                    sourceFailed = true;
                }
                break;
            default:
                // 不支持的广告源
                RequestListenerUtil.setRequestListenerError(adId,
                        102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                break;
        }
        // The index moves past the entry just tried before getBaseDraw runs. Any later getAdData
        // or isLastRequest call therefore sees the next entry, including one made through the
        // manager handed to the source.
        if (fallbackMode) {
            retryIndex++;
        } else {
            listIndex++;
        }
        // A failed source is skipped. For example, with three entries where entry 0 throws,
        // listIndex becomes 1, and if isLastRequest says entries remain, the recursive call tries
        // entry 1.
        if (sourceFailed) {
            if (isLastRequest()) {
                RequestListenerUtil.setRequestListenerError(adId,
                        102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
            } else {
                getAdData();
            }
            return;
        }
        if (viewManager != null) {
            viewManager.getBaseDraw(this, imageWidth, imageHeight, adCount, listener);
        }
    }

    @Override
    public boolean isLastRequest() {
        // Both end flags are read before any state changes. In fallback mode, when isEnd reports
        // the retry list finished but not the main list, this clears fallbackMode, resets
        // retryIndex to 0 and returns false. The next getAdData then resumes dataList at
        // listIndex.
        boolean listEnd = ListEndChecker.isEnd(dataList, listIndex);
        boolean retryEnd = ListEndChecker.isEnd(retryList, retryIndex);
        if (fallbackMode) {
            if (retryEnd) {
                if (listEnd) {
                    return true;
                }
                // 重试列表用完 回到主列表
                fallbackMode = false;
                retryIndex = 0;
            }
            return false;
        }
        return listEnd;
    }

    public DrawManager loadDrawAd(Activity activity, String adId, EvvitraDrawViewListener listener) {
        // 重置请求顺序
        listIndex = 0;
        retryIndex = 0;
        fallbackMode = false;
        this.activity = activity;
        // 检查rule
        this.adId = EvvitraBaseADManager.getInstance().checkRule(adId, EvvitraBaseADManager.HttpMethodType.MA, 15);
        this.listener = listener;
        if (TextUtils.isEmpty(this.adId)) {
            if (this.listener != null) {
                // The failure reports the ID the caller passed, since this.adId is empty at this
                // point.
                this.listener.onDrawRequestFailed(adId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return DrawManager.instance;
        }
        // The slot list arrives in DrawAdCallback, which fills dataList and starts getAdData.
        EvvitraHttpUtil.loadMulAd(activity, false,
                this.adId, EvvitraBaseADManager.getInstance()
                        .getAppId(), 15, MulAdData.class,
                new DrawAdCallback(this, listener));
        return DrawManager.instance;
    }


    /**
     * Android Activity 生命周期 onDestroy
     */
    public void onDestroy() {
        // Unlike NativeManager.onDestroy, this leaves listener and activity set.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (retryList != null) {
            retryList.clear();
            retryList = null;
        }
        // When this is the shared instance, setters return null until initDraw runs again.
        if (instance == this) {
            instance = null;
        }
    }

    public DrawManager setAdCount(int adCount) {
        this.adCount = adCount;
        // Clamped to 1 to 3: 0 or -2 become 1, 7 becomes 3, and 2 stays 2.
        if (adCount <= 0) {
            this.adCount = 1;
        }
        if (this.adCount > 3) {
            this.adCount = 3;
        }
        return DrawManager.instance;
    }


    public DrawManager setImageAcceptedSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        return DrawManager.instance;
    }

    private void loadBeanAd(MulAdData.DataBean bean) {
        // Both slotid and appid must be non-empty; otherwise the listener gets code 10 and no
        // other entry is tried.
        if (null != bean && !TextUtils.isEmpty(bean.getSlotid()) && !TextUtils.isEmpty(bean.getAppid())) {
            String slotId = bean.getSlotid();
            String appId = bean.getAppid();
            // The nested request passes true with the entry's own slot and app IDs, and its result
            // goes to DrawMammutCallback with this manager.
            EvvitraHttpUtil.loadMulAd(activity, true, slotId, appId,
                    15, MulAdData.class,
                    new DrawMammutCallback(this));
        } else {
            if (listener != null) {
                listener.onDrawRequestFailed(adId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
        }
    }
}
