/*
 * Shows interstitial ("spot") ads for one ad space by trying, in order, the network entries of a
 * list that the server returns. showSpotScene or showSpotView resets the cursors, checks the
 * inputs and requests the list; SpotRequestCallback stores the list in dataBeans and calls
 * getAdData. getAdData takes the entry at the current cursor of the main or backup list, builds
 * that network's view manager, advances the cursor and then starts loading through getBaseSpot.
 * isLastRequest reports when the entries are used up, and in backup mode it switches back to the
 * main list. The setters return the shared static instance, which initSpot replaces on every call.
 */
package evvitra.cn.manager.spot;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.tc.EvvitraTcViewUtils;
import cn.evvitra.evvitra_jd.JdAdManager;
import cn.evvitra.evvitra_oneway.OnewayViewManager;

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
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.manager.paging.ListEndChecker;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * Spot 广告管理器
 */


public class SpotManager extends EvvitraMultiManager {
    private static final String logTag = SpotManager.class.getSimpleName();

    /**
     * Passed to every network view manager and to the HTTP loader; getAdData refuses to run while
     * it is null and reports code 19.
     */
    private Activity activity;
    String adSpaceId;
    EvvitraSpotViewListener spotViewListener;

    private int imageWidth;
    private int imageHeight;
    private int adScalingModel;

    /**
     * dataBeans holds the entries from the ad-list response; backupDataBeans is read only while
     * useBackupList is true, and its entries are matched by sdkid rather than sdkname.
     */
    List<MulAdData.DataBean> dataBeans;
    List<MulAdData.DataBean> backupDataBeans;

    /**
     * The network view manager now in use; getAdData destroys the previous one before it builds
     * the next, so at most one is live.
     */
    private EvvitraBaseViewManager viewManager;

    /**
     * index and backupIndex each point at the next entry to try in their list; they advance after
     * every dispatch and showSpotScene/showSpotView set them back to 0.
     */
    private int index = 0;
    private int backupIndex = 0;

    /**
     * 使用备用队列
     */
    boolean useBackupList = false;
    /**
     * 单例
     */
    private static SpotManager instance;

    /**
     * 获取实例
     */
    public static SpotManager initSpot() {
        // Every call builds a new manager and makes it the shared instance, so setters on a
        // manager returned earlier return the newer one.
        SpotManager spotManager;
        synchronized (SpotManager.class) {
            instance = new SpotManager();
            spotManager = instance;
        }
        return spotManager;
    }

    /**
     * 获取广告数据
     */
    @Override
    public void getAdData() {
        // The inputs are checked again here because getAdData also runs from the request callback,
        // after the show call has returned.
        if (activity == null) {
            if (spotViewListener != null) {
                spotViewListener.onSpotShowFailed(adSpaceId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }

        if (TextUtils.isEmpty(adSpaceId)) {
            if (spotViewListener != null) {
                spotViewListener.onSpotShowFailed(adSpaceId, 10, "广告位ID无效");
            }
            return;
        }

        // In backup mode dataBeanBak is the main entry at index - 1, the one most recently
        // dispatched, and it goes to the two-entry networks as a companion.
        MulAdData.DataBean dataBean;
        MulAdData.DataBean dataBeanBak = null;
        if (useBackupList) {
            // An exhausted cursor returns without telling the listener; isLastRequest is the way
            // to find out that the list has ended.
            if (backupDataBeans == null || backupIndex >= backupDataBeans.size()) {
                return;
            }
            dataBean = backupDataBeans.get(backupIndex);
            dataBeanBak = dataBeans.get(index - 1);
        } else {
            if (this.dataBeans == null || index >= this.dataBeans.size()) {
                return;
            }
            dataBean = this.dataBeans.get(index);
        }
        if(dataBean==null) return;

        // The old view manager is destroyed before the switch, even when the new entry leads to a
        // failure or to a slot request.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        // Backup entries match on their numeric sdkid and main entries on sdkname, so many cases
        // carry both labels; a main entry named "gdt" and a backup entry with id "40" both reach
        // requestGdtAdSdk, while "baidu", "csj", "inmobi" and "mammut" have no numeric label and a
        // backup entry for them falls to default.
        switch (useBackupList ? dataBean.getSdkid() : dataBean.getSdkname()) {
            case "vl":
            case "0":
                requestADAyz(dataBean, dataBeanBak);
                break;
            case "baidu":
                requestBaiduSdk(dataBean);
                break;
            case "gdt":
            case "40":
                requestGdtAdSdk(dataBean, dataBeanBak);
                break;
            case "csj":
                requestTTSdk(dataBean);
                break;
            case "inmobi":
                requestIMBSdk(dataBean);
                break;
            // This branch builds no view manager; it asks the server for a nested list for the
            // entry's slot and app instead.
            case "mammut":
                requestSlotAd(dataBean);
                break;
            case "173":
                requestTcSDk(dataBean, dataBeanBak);
                break;
            case "oneway":
            case "200":
                requestOnewaySdk(dataBean, dataBeanBak);
                break;
            case "jd":
            case "191":
                requestJdSdk(dataBean, dataBeanBak);
                break;
            case "mintegral":
            case "171":
                requestHBSdk(dataBean, dataBeanBak);
                break;
            // viewManager stays null here, so the getBaseSpot call at the end is skipped.
            default:
                RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
                break;
        }
        // The cursor advances whichever branch ran, including failed construction and the default
        // case, so the next call tries the next entry.
        if (useBackupList) {
            backupIndex++;
        } else {
            index++;
        }
        // Loading starts only when a view manager was built, using the sizes from
        // setImageAcceptedSize (0 until set) and this manager.
        if (viewManager != null) viewManager.getBaseSpot(this, imageWidth, imageHeight, spotViewListener);
    }

    /**
     * HB SDK  需要双广告对象
     */
    private void requestHBSdk(MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanBak) {
        // Catching Throwable also covers linkage errors when the network's SDK classes are absent
        // from the app. The listener then hears code 102 and viewManager stays null.
        try {
            viewManager = new EvvitraBirdViewUtils(activity, useBackupList, dataBean, dataBeanBak);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraBirdViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }

    /**
     * jd SDK
     */
    private void requestJdSdk(MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanBak) {
        // Same pattern as the other builders: on any failure the listener hears code 102 and
        // viewManager stays null, so getAdData skips getBaseSpot.
        try {
            viewManager = new JdAdManager(activity, useBackupList, dataBean, dataBeanBak);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraTcViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraTcViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }

    /**
     * oneway SDK  需要双广告对象
     */
    private void requestOnewaySdk(MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanBak) {
        // The backup flag and both entries go to the network view so that it can handle a backup
        // request together with its companion main entry.
        try {
            viewManager = new OnewayViewManager(activity, useBackupList, dataBean, dataBeanBak);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraTcViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraTcViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }

    /**
     * tc SDK  需要双广告对象
     */
    private void requestTcSDk(MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanBak) {
        try {
            viewManager = new EvvitraTcViewUtils(activity, useBackupList, dataBean, dataBeanBak);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraTcViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraTcViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }

    /**
     * Evvitra 广告  需要双广告对象
     */
    private void requestADAyz(MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanBak) {
        try {
            // The only network builder that also gets adScalingModel, which is 0 until
            // setAdScalingModel is called.
            viewManager = new EvvitraViewUtils(activity, useBackupList, dataBean, dataBeanBak, adScalingModel);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }


    /**
     * inmobi SDK
     */
    private void requestIMBSdk(MulAdData.DataBean dataBean) {
        try {
            // Single-entry networks get neither the backup flag nor a companion entry.
            viewManager = new EvvitraIMBViewUtils(activity, dataBean);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraIMBViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraIMBViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }

    /**
     * tt SDK
     */
    private void requestTTSdk(MulAdData.DataBean dataBean) {
        try {
            viewManager = new EvvitraTtViewUtils(activity, dataBean);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraTtViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }

    /**
     * gdtSDK
     */
    private void requestGdtAdSdk(MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanBak) {
        try {
            viewManager = new EvvitraGdtViewUtils(activity, useBackupList, dataBean, dataBeanBak);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraGdtViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraGdtViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }

    /**
     * BD SDK
     */
    private void requestBaiduSdk(MulAdData.DataBean dataBean) {
        try {
            viewManager = new EvvitraBDViewUtils(activity, dataBean);
        } catch (RuntimeException r) {
            Log.e(logTag, "EvvitraBDViewUtils not find:" + r.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        } catch (Throwable e) {
            Log.e(logTag, "EvvitraBDViewUtils not find:" + e.toString());
            RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", spotViewListener);
        }
    }


    @Override
    public boolean isLastRequest() {
        // ListEndChecker reports whether each cursor is at the end; in main mode only the main
        // list counts, and in backup mode an exhausted backup list means true if the main list is
        // also done, else the manager returns to main mode, for example main size 3 at index 1
        // with backup size 2 at backupIndex 2 resets backupIndex to 0 and returns false.
        boolean main = ListEndChecker.isEnd(dataBeans, index);
        boolean backup = ListEndChecker.isEnd(backupDataBeans, backupIndex);
        if (useBackupList) {
            if (backup) {
                if (main) return true;
                useBackupList = false;
                backupIndex = 0;
            }
            return false;
        }
        return main;
    }

    /**
     * 页面销毁
     */
    public void onDestroy() {
        // The view manager is destroyed before the listener and the lists are dropped; after this
        // getAdData returns early because both list fields are null.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }

        if (spotViewListener != null) {
            spotViewListener = null;
        }
        if (dataBeans != null) {
            dataBeans.clear();
            dataBeans = null;
        }
        if (backupDataBeans != null) {
            backupDataBeans.clear();
            backupDataBeans = null;
        }
        // When this is the shared instance, setters called after this return null.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 设置广告适应模式
     *
     * @param adScalingModel int
     */
    public SpotManager setAdScalingModel(int adScalingModel) {
        // This value is passed only to the Evvitra network's view.
        this.adScalingModel = adScalingModel;
        // Returns the shared instance, not this, so a chained call reaches a different object once
        // initSpot has run again.
        return instance;
    }

    /**
     * 设置广告图片的尺寸
     *
     * @param imageWidth  宽
     * @param imageHeight 高
     */
    public SpotManager setImageAcceptedSize(int imageWidth, int imageHeight) {
        // Stored only; both values are read when getAdData calls getBaseSpot.
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        return instance;
    }

    /**
     * 显示场景广告
     *
     * @param activity         Activity
     * @param spotViewListener EvvitraSpotViewListener
     */
    public SpotManager showSpotScene(Activity activity, String adid, EvvitraSpotViewListener spotViewListener) {
        // The cursors are reset before the new list is requested so a repeated show starts from
        // the first entry; useBackupList is not reset here.
        this.index = 0;
        backupIndex = 0;
        this.activity = activity;
        // checkRule can turn the id into an empty value; the failure report then carries the
        // caller's original adid, since adSpaceId is empty.
        this.adSpaceId = EvvitraBaseADManager.getInstance().checkRule(adid, EvvitraBaseADManager.HttpMethodType.MA, 1);
        this.spotViewListener = spotViewListener;
        // The id is checked before the activity, so with both invalid the caller hears code 10,
        // not 19.
        if (TextUtils.isEmpty(adSpaceId)) {
            if (spotViewListener != null) {
                spotViewListener.onSpotShowFailed(adid, 10, "广告位ID无效");
            }
            return instance;
        }
        if (activity == null) {
            if (spotViewListener != null) {
                spotViewListener.onSpotShowFailed(adSpaceId, 19, "Context is NUll,检查上下文对象");
            }
            return instance;
        }
        requestAdList();
        return instance;
    }

    /**
     * 显示场景广告
     *
     * @param activity         Activity
     * @param spotViewListener EvvitraSpotViewListener
     */
    public SpotManager showSpotView(Activity activity, String adid, EvvitraSpotViewListener spotViewListener) {
        this.index = 0;
        backupIndex = 0;
        this.activity = activity;
        // Unlike showSpotScene, the id is used as given without going through checkRule.
        this.adSpaceId = adid;
        this.spotViewListener = spotViewListener;
        if (TextUtils.isEmpty(adSpaceId)) {
            if (spotViewListener != null) {
                spotViewListener.onSpotShowFailed(adSpaceId, 10, "广告位ID无效");
            }
            return instance;
        }
        if (activity == null) {
            if (spotViewListener != null) {
                spotViewListener.onSpotShowFailed(adSpaceId, 19, "Context is NUll,检查上下文对象");
            }
            return instance;
        }
        requestAdList();
        return instance;
    }

    /**
     * 请求广告接口
     */
    private void requestAdList() {
        // The response reaches SpotRequestCallback, which stores the list and calls getAdData, so
        // the first entry is dispatched only once the request has completed.
        EvvitraHttpUtil.loadMulAd(activity, false, adSpaceId, EvvitraBaseADManager.getInstance().getAppId(), 1, MulAdData.class, new SpotRequestCallback(this));
    }

    /**
     * 按 slotid 和 appid 请求广告列表
     */
    private void requestSlotAd(MulAdData.DataBean element) {
        // A missing slot or app id is reported through onSpotRequestFailed, not onSpotShowFailed,
        // with code 10.
        if (element == null || TextUtils.isEmpty(element.getSlotid()) || TextUtils.isEmpty(element.getAppid())) {
            if (spotViewListener != null) {
                spotViewListener.onSpotRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
            return;
        }
        String slotId = element.getSlotid();
        String appId = element.getAppid();
        // This request's response goes to SlotRequestCallback rather than SpotRequestCallback.
        EvvitraHttpUtil.loadMulAd(activity, true, slotId, appId, 0, MulAdData.class,
                new SlotRequestCallback(this));
    }

    /**
     * 暂停
     */
    public void onPause() {

    }

    /**
     * 开始
     */
    public void onResume() {
    }
}
