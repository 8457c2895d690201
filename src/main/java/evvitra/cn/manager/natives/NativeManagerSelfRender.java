/*
 * Loads self-rendered native feed ads for one slot by requesting an ordered list of ad-source
 * entries and trying them one at a time until a renderer starts. A caller gets the shared instance
 * from initNative, may set the accepted image size and status listener, then calls showNativeView
 * or showNativeScene, which reset the cursors and send the request. SelfRenderDataCallback stores
 * the returned entries in dataList and calls getAdData. getAdData takes the entry at the current
 * cursor, maps its source to a renderer, advances the cursor and hands this instance to the
 * renderer; if no renderer can be built it moves on through isLastRequest. When secondPhase is
 * set, a second list with its own cursor is walked instead, and isLastRequest switches back to the
 * first list once that one runs out.
 */
package evvitra.cn.manager.natives;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.ad.EvvitraViewUtils;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.baidu.EvvitraBDViewUtils;
import evvitra.cn.bird.EvvitraBirdViewUtils;
import evvitra.cn.gdt.EvvitraGdtViewUtils;
import evvitra.cn.inmobi.EvvitraIMBViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.paging.ListEndChecker;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * 信息流自渲染广告管理
 */
public class NativeManagerSelfRender extends EvvitraMultiManager {
    private final static String TAG = "NativeManagerSelfRender";
    /**
     * The shared instance holds the Activity, which stays reachable until onDestroy clears the
     * reference or initNative replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private static NativeManagerSelfRender sInstance;
    /**
     * At most one renderer is live at a time; getAdData destroys the previous one before building
     * the next.
     */
    private EvvitraBaseViewManager viewManager;
    /**
     * Cursor into dataList: the next first-phase entry to try. It is advanced after each entry is
     * dispatched.
     */
    private int index = 0;
    /**
     * Package-visible so that SelfRenderDataCallback can store the server's entries here before
     * calling getAdData.
     */
    List<MulAdData.DataBean> dataList;
    private Activity activity;
    EvvitraNativeViewListener<NativeFeedsData> listener;
    private int imageWidth;
    private int imageHeight;
    private NativeAdStatusChangeListener statusListener;
    /**
     * Package-visible because SelfRenderDataCallback reports errors under this slot id.
     */
    String slotId;
    /**
     * Cursor into secondaryDataList, used only while secondPhase is true.
     */
    private int secondIndex = 0;
    /**
     * Chooses which list and cursor getAdData reads, and whether entries are matched by sdkid or
     * sdkname.
     */
    boolean secondPhase = false;
    List<MulAdData.DataBean> secondaryDataList;

    /**
     * 初始化SDKNativeManager
     */
    public static NativeManagerSelfRender initNative() {
        // Each call replaces the shared instance with a new one. The setters return that shared
        // instance, so chaining on an earlier instance continues on the newer one. The lock
        // only serializes the replacement.
        synchronized (NativeManagerSelfRender.class) {
            sInstance = new NativeManagerSelfRender();
            return sInstance;
        }
    }

    /**
     * 设置过滤图片接受的大小
     *
     * @param imageWidth  图片宽
     * @param imageHeight 图片高
     */
    public NativeManagerSelfRender setImageAcceptedSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        return sInstance;
    }

    /**
     * 设置信息流的创建和获取回调
     *
     * @param nativeAdStatusChangeListener 信息流回调接口
     */
    public NativeManagerSelfRender setNativeAdStatusChangeListener(NativeAdStatusChangeListener
                                                                           nativeAdStatusChangeListener) {
        this.statusListener = nativeAdStatusChangeListener;
        return sInstance;
    }

    /**
     * 显示原生广告view
     *
     * @param activity Context对象
     * @param slotId   slotid
     * @param listener 事件
     */
    public NativeManagerSelfRender showNativeView(Activity activity, String slotId,
                                                  EvvitraNativeViewListener<NativeFeedsData> listener) {
        // Both cursors restart at zero, so each show call begins with the first entry of whatever
        // list it reads.
        index = 0;
        secondIndex = 0;
        this.activity = activity;
        this.listener = listener;
        this.slotId = slotId;
        // An empty slot id is reported with code 10 and no request is sent.
        if (TextUtils.isEmpty(slotId)) {
            if (listener != null) {
                listener.onNativeRequestFailed(slotId, 10, "广告位ID无效");
            }
            return sInstance;
        }
        loadAds();
        return sInstance;
    }

    /**
     * 显示原生广告view
     *
     * @param activity Context对象
     * @param adSlot   slotid
     * @param listener 事件
     */
    public NativeManagerSelfRender showNativeScene(Activity activity, String adSlot,
                                                   EvvitraNativeViewListener<NativeFeedsData> listener) {
        index = 0;
        secondIndex = 0;
        this.activity = activity;
        this.listener = listener;
        // The caller's slot is passed through checkRule with type MA and 3. If that yields an
        // empty id, the failure is reported under the caller's original adSlot, because slotId may
        // now be empty.
        this.slotId = EvvitraBaseADManager.getInstance().checkRule(adSlot,
                EvvitraBaseADManager.HttpMethodType.MA, 3);
        if (TextUtils.isEmpty(slotId)) {
            if (listener != null) {
                listener.onNativeRequestFailed(adSlot, 10, "广告位ID无效");
            }
            return sInstance;
        }
        loadAds();
        return sInstance;
    }

    private void loadAds() {
        // Requests the entry list for this slot with the base manager's app id. The reply arrives
        // in SelfRenderDataCallback, which fills dataList and calls getAdData.
        EvvitraHttpUtil.loadMulAd(activity,
                false,
                slotId,
                EvvitraBaseADManager.getInstance().getAppId(), 3, MulAdData.class,
                new SelfRenderDataCallback(this));
    }

    private void loadMammutAd(MulAdData.DataBean dataBean) {
        // A "mammut" entry does not render directly. It starts a further request with the entry's
        // own slot and app id, which MammutDataCallback handles. Without both ids the entry is
        // reported as an invalid slot with code 10.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
            String mammutSlotId = dataBean.getSlotid();
            String mammutAppId = dataBean.getAppid();
            EvvitraHttpUtil.loadMulAd(activity, true, mammutSlotId, mammutAppId, 0, MulAdData.class,
                    new MammutDataCallback(this));
            return;
        }
        if (listener != null) {
            listener.onNativeRequestFailed(slotId, 10, "广告位ID无效");
        }
    }

    @Override
    public void getAdData() {
        // Without an Activity no renderer can be built, so this is reported with code 19 before
        // any entry is consumed.
        if (activity == null) {
            if (listener != null) {
                listener.onNativeShowFailed(slotId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(slotId)) {
            if (listener != null) {
                listener.onNativeShowFailed(slotId, 10, "广告位ID无效");
            }
            return;
        }
        MulAdData.DataBean dataBean;
        MulAdData.DataBean preDataBean = null;
        if (secondPhase) {
            // Running past the end of the secondary list returns without any callback.
            if (secondaryDataList == null || secondIndex >= secondaryDataList.size()) {
                return;
            }
            dataBean = secondaryDataList.get(secondIndex);
            // This is the first-phase entry dispatched most recently, since index was advanced
            // after it was used. It is passed to the renderers that take a previous entry.
            preDataBean = dataList.get(index - 1);
        } else {
            // A null or exhausted entry list also returns silently.
            if (dataList == null || index >= dataList.size()) {
                return;
            }
            dataBean = dataList.get(index);
        }

        if (dataBean != null) {
            //加载前先释放上一次的对象
            if (viewManager != null) {
                viewManager.onDestroy();
                viewManager = null;
            }
            // 按广告来源选择对应的渲染实现
            int adType = -1;
            // Second-phase entries are matched by sdkid and first-phase entries by sdkname, so a
            // name and an id can reach the same renderer. For example, "gdt" gives 4 and "40"
            // gives 5, and both build EvvitraGdtViewUtils.
            switch (secondPhase ? dataBean.getSdkid() : dataBean.getSdkname()) {
                case "vl":
                    adType = 1;
                    break;
                case "0":
                    adType = 2;
                    break;
                case "baidu":
                    adType = 3;
                    break;
                case "mammut":
                    adType = 0;
                    break;
                case "gdt":
                    adType = 4;
                    break;
                case "40":
                    adType = 5;
                    break;
                case "csj":
                    adType = 6;
                    break;
                case "inmobi":
                    adType = 7;
                    break;
                case "ks":
                    adType = 8;
                    break;
                case "145":
                    adType = 9;
                    break;
                case "mintegral":
                    adType = 10;
                    break;
                case "171":
                    adType = 11;
                    break;
            }
            //创建当前对象
            switch (adType) {
                case 0:
                    loadMammutAd(dataBean);
                    break;
                case 1:
                case 2:
                    // Catching Throwable also covers Errors, such as a class that cannot be found.
                    // The failure is only logged and viewManager stays null, so the fallback below
                    // moves to the next entry.
                    try {
                        viewManager = new EvvitraViewUtils(activity, secondPhase, dataBean, preDataBean, 4097);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + throwable.toString());
                    }

                    break;
                case 3:
                    try {
                        viewManager = new EvvitraBDViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 4:
                case 5:
                    try {
                        viewManager = new EvvitraGdtViewUtils(activity, secondPhase, dataBean, preDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 6:
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 7:
                    try {
                        viewManager = new EvvitraIMBViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 8:
                case 9:
                    try {
                        viewManager = new EvvitraKsViewUtils(activity, secondPhase, dataBean, preDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 10:
                case 11:
                    try {
                        viewManager = new EvvitraBirdViewUtils(activity, secondPhase, dataBean, preDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + throwable.toString());
                    }
                    break;
                default:
                    // 其他类型，未知
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    break;
            }

            //移动到下一条数据
            if (secondPhase) {
                secondIndex++;
            } else {
                index++;
            }
            if (viewManager != null) {
                // The view manager gets this instance, the accepted image size and both
                // listeners.
                viewManager.getBaseNativeSelfRender(this, imageWidth, imageHeight, listener, statusListener);
            } else if (adType > 0) {
                // The renderer could not be created: try the next entry or report the failure.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                } else {
                    getAdData();
                }
            }
        }
    }

    @Override
    public
    boolean isLastRequest() {
        // Both end states are computed before any phase switch, so the first-phase result reflects
        // index as it is now.
        boolean firstEnd = ListEndChecker.isEnd(dataList, index);
        boolean secondEnd = ListEndChecker.isEnd(secondaryDataList, secondIndex);

        // This check also changes state. When the secondary list is finished but the first is not,
        // it leaves the second phase and resets secondIndex. It then returns false, so the
        // caller's next getAdData reads dataList at index. Example: secondPhase true, secondary at
        // its end, first not at its end; afterwards secondPhase is false, secondIndex is 0, and
        // false is returned.
        if (secondPhase) {
            if (secondEnd) {
                if (firstEnd) {
                    return true;
                }
                secondPhase = false;
                secondIndex = 0;
                return false;
            }
            return false;
        }
        // In the first phase only the first list decides whether this was the last request.
        return firstEnd;
    }

    /**
     * Releases the view manager, drops the listener and empties both lists. It also clears the
     * shared instance when that is this instance, so initNative must run again before reuse.
     */
    public void onDestroy() {
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (secondaryDataList != null) {
            secondaryDataList.clear();
            secondaryDataList = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (secondaryDataList != null) {
            secondaryDataList.clear();
            secondaryDataList = null;
        }

        // The identity check keeps a newer instance from initNative in place when an older
        // instance is destroyed.
        if (sInstance == this) {
            sInstance = null;
        }
    }
}
