/*
 * Loads native feed ads for one ad slot by walking a server-provided list of ad sources, following
 * the same pattern as DrawManager. showNativeScene or showNativeView resets the indices, stores
 * the Activity, the listener and the slot ID, and calls requestAdList, which sends the list to
 * ManagerDataCallback. getAdData takes the entry at listIndex, or at retryIndex of retryList in
 * fallback mode, and builds the matching source view manager. It then advances the index and calls
 * getBaseNative with the image size and both listeners. isLastRequest reports whether both lists
 * are spent, and onDestroy releases the source, the lists and the listener.
 */
package evvitra.cn.manager.natives;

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
 * @description: 信息流广告显示
 */
public class NativeManager extends EvvitraMultiManager {
    private static final String tag = NativeManager.class.getSimpleName();
    /**
     * Set by initNative and returned by both show methods, while the setters return this;
     * onDestroy of that object sets it back to null.
     */
    private static NativeManager instance;
    // 信息流监听
    EvvitraNativeViewListener<NativeFeedsData> listener;
    private Activity activity;
    // 原生宽度
    private int imageWidth;
    // 原生高度
    private int imageHeight;
    // 广告状态变化监听
    private NativeAdStatusChangeListener statusListener;
    // 媒体的广告位下面的广告源
    private EvvitraBaseViewManager viewManager;
    // 当前正在请求的sdk 所在的集合的位置
    private int listIndex = 0;
    // 当前正在重试的sdk 所在的集合的位置
    private int retryIndex = 0;
    /**
     * Package-private, as are adId, retryList and fallbackMode, so other classes in this package
     * can read and replace them; getAdData walks this list with listIndex.
     */
    List<MulAdData.DataBean> dataList;
    String adId;
    List<MulAdData.DataBean> retryList;
    /**
     * In this class only isLastRequest changes it; neither show method resets it.
     */
    boolean fallbackMode = false;

    public NativeManager() {
    }

    public static NativeManager initNative() {
        // Each call makes a new manager and replaces the shared instance without destroying the
        // old one.
        synchronized (NativeManager.class) {
            instance = new NativeManager();
            return instance;
        }
    }

    /**
     * 获取广告数据
     */
    @Override
    public void getAdData() {
        // A missing Activity reports code 19 and an empty adId reports code 10, both through
        // onNativeShowFailed, whereas the show methods report through onNativeRequestFailed.
        if (activity == null) {
            if (listener != null) {
                listener.onNativeShowFailed(adId,
                        19,
                        "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            }
            return;
        }
        // 广告位ID为空
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onNativeShowFailed(adId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return;
        }
        // 正常运行
        MulAdData.DataBean bean = null;
        MulAdData.DataBean retryBean = null;

        if (fallbackMode) {
            if (retryList == null || retryIndex >= retryList.size()) return;
            bean = retryList.get(retryIndex);
            // listIndex points one past the main-list entry requested most recently, so this is
            // that entry; fallback mode needs dataList set and listIndex of at least 1.
            retryBean = dataList.get(listIndex - 1);
        } else {
            if (dataList == null || listIndex >= dataList.size()) return;
            bean = dataList.get(listIndex);
        }

        // A null entry returns without advancing the index or notifying the listener.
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
        // Fallback entries are matched by sdkid rather than sdkname, so several sources answer to
        // both a name label and a number label, such as "gdt" and "40".
        if (fallbackMode) {
            currentSdkName = bean.getSdkid();
        }
        // Sources built with fallbackMode and retryBean also receive the retry flag and the
        // preceding main-list entry; the others get only the bean.
        switch (currentSdkName) {
            case "mintegral":
            case "171":
                try {
                    viewManager = new EvvitraBirdViewUtils(activity, fallbackMode, bean, retryBean);
                } catch (RuntimeException e) {
                    Log.e(tag, "EvvitraBirdViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraBirdViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                }
                break;
            case "40":
            case "gdt":
                // 广点通
                try {
                    viewManager = new EvvitraGdtViewUtils(activity, fallbackMode, bean, retryBean);
                } catch (RuntimeException e) {
                    Log.e(tag, "EvvitraGdtViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraGdtViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                }
                break;
            case "csj":
                // 穿山甲
                try {
                    viewManager = new EvvitraTtViewUtils(activity, bean);
                } catch (RuntimeException e) {
                    Log.e(tag, "EvvitraTtViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraTtViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                }
                break;
            case "baidu":
                // 百度
                try {
                    viewManager = new EvvitraBDViewUtils(activity, bean);
                } catch (
                        RuntimeException e) {
                    Log.e(tag, "EvvitraBDViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraBDViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                }
                break;
            case "ks":
            case "145":
                // 快手
                try {
                    viewManager = new EvvitraKsViewUtils(activity, fallbackMode, bean, retryBean);
                } catch (
                        RuntimeException e) {
                    Log.e(tag, "EvvitraKsViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraKsViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                }
                break;
            case "mammut":
                // This source issues a nested list request instead of building a view manager, so
                // getBaseNative is skipped.
                loadBeanAd(bean);
                break;
            case "inmobi":
                // inmob
                try {
                    viewManager = new EvvitraIMBViewUtils(activity, bean);
                } catch (
                        RuntimeException e) {
                    Log.e(tag, "EvvitraIMBViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraIMBViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                }
                break;
            case "vl":
            case "0":
                try {
                    viewManager = new EvvitraViewUtils(activity, fallbackMode, bean, retryBean, 4097);
                } catch (
                        RuntimeException e) {
                    Log.e(tag, "EvvitraViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                } catch (Throwable e) {
                    Log.e(tag, "EvvitraViewUtils not find:" + e.toString());
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                }
                break;
            default:
                // 不支持的广告源
                RequestListenerUtil.setRequestListenerError(adId,
                        102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                break;
        }
        // The index moves on even when the source failed, so a later getAdData call starts at the
        // following entry.
        if (fallbackMode) {
            retryIndex++;
        } else {
            listIndex++;
        }
        // This is skipped when construction failed, when the source was unsupported, or when the
        // entry was mammut.
        if (viewManager != null) {
            // Passes this manager, so the source reports to the slot that created it.
            viewManager.getBaseNative(this, imageWidth, imageHeight, listener, statusListener);
        }
    }

    @Override
    public boolean isLastRequest() {
        // Both end flags are read before any state changes. In fallback mode, once isEnd reports
        // the retry list done but not the main list, this clears fallbackMode and resets
        // retryIndex before returning false. The next getAdData then resumes dataList at listIndex
        // rather than restarting it.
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

    /**
     * Android Activity 生命周期 onDestroy
     */
    public void onDestroy() {
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        // Unlike DrawManager.onDestroy, this also drops the listener; activity stays set.
        if (listener != null) {
            listener = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (retryList != null) {
            retryList.clear();
            retryList = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (retryList != null) {
            retryList.clear();
            retryList = null;
        }
        // When this is the shared instance, the show methods return null until initNative runs
        // again.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Both values go unchanged to getBaseNative with no range check, and the method returns this
     * rather than the static instance.
     */
    public NativeManager setImageAcceptedSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        return this;
    }

    /**
     * The listener is only stored here and read when getAdData calls getBaseNative, so it must be
     * set before getAdData runs to take effect.
     */
    public NativeManager setNativeAdStatusChangeListener(NativeAdStatusChangeListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public NativeManager showNativeScene(Activity activity, String adId, EvvitraNativeViewListener<NativeFeedsData> listener) {
        // 重置请求顺序
        listIndex = 0;
        retryIndex = 0;
        this.activity = activity;
        this.listener = listener;
        // 检查rule
        this.adId = EvvitraBaseADManager.getInstance().checkRule(adId, EvvitraBaseADManager.HttpMethodType.MA, 3);
        if (TextUtils.isEmpty(this.adId)) {
            if (this.listener != null) {
                this.listener.onNativeRequestFailed(adId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return NativeManager.instance;
        }
        requestAdList();
        return NativeManager.instance;
    }

    public NativeManager showNativeView(Activity activity, String adId, EvvitraNativeViewListener<NativeFeedsData> listener) {
        // 重置请求顺序
        listIndex = 0;
        retryIndex = 0;
        this.activity = activity;
        this.listener = listener;

        // Unlike showNativeScene, the ID is used as given, without checkRule.
        this.adId = adId;
        if (TextUtils.isEmpty(this.adId)) {
            if (this.listener != null) {
                this.listener.onNativeRequestFailed(adId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return NativeManager.instance;
        }
        requestAdList();
        return NativeManager.instance;
    }

    /**
     * 请求广告列表
     */
    private void requestAdList() {
        // Sends the slot ID and the global app ID; the list response goes to ManagerDataCallback
        // along with this manager.
        EvvitraHttpUtil.loadMulAd(activity, false,
                adId, EvvitraBaseADManager.getInstance()
                        .getAppId(), 3, MulAdData.class,
                new ManagerDataCallback(this));
    }

    private void loadBeanAd(MulAdData.DataBean bean) {
        // Needs non-empty slotid and appid; otherwise onNativeRequestFailed gets code 10 and no
        // other entry is tried.
        if (null != bean && !TextUtils.isEmpty(bean.getSlotid()) && !TextUtils.isEmpty(bean.getAppid())) {
            String slotId = bean.getSlotid();
            String appId = bean.getAppid();
            // The nested request passes true with 0, where requestAdList passes false with 3, and
            // its result goes to NativeMammutCallback.
            EvvitraHttpUtil.loadMulAd(activity, true, slotId, appId,
                    0, MulAdData.class,
                    new NativeMammutCallback(this));
        } else {
            if (listener != null) {
                listener.onNativeRequestFailed(adId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
        }
    }
}
