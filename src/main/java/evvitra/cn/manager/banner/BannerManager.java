/*
 * Chooses and loads one banner ad for an activity from a list the server returns. A show call
 * resets the cursors and fetches the list; BannerDataCallback stores it in dataList and calls
 * getAdData. getAdData picks the entry at the cursor, builds the matching network's view manager
 * and hands it the container. Each getAdData call consumes one entry, and isLastRequest tells when
 * both the main and backup lists are used up. Setup goes through initBanner, then the container,
 * size and scaling setters, then a show call; onDestroy releases the view, manager, listener and
 * lists.
 */
package evvitra.cn.manager.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import cn.evvitra.tc.EvvitraTcViewUtils;
import cn.evvitra.evvitra_jd.JdAdManager;

import java.util.List;

import evvitra.cn.ad.EvvitraViewUtils;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.baidu.EvvitraBDViewUtils;
import evvitra.cn.bird.EvvitraBirdViewUtils;
import evvitra.cn.gdt.EvvitraGdtViewUtils;
import evvitra.cn.hytt.EvvitraHyViewUtils;
import evvitra.cn.inmobi.EvvitraIMBViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.banner.EvvitraBaseView;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.manager.paging.ListEndChecker;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * Banner广告类
 */
public class BannerManager extends EvvitraMultiManager {

    public BannerManager() {
    }

    private static final String TAG = BannerManager.class.getSimpleName();

    /**
     * Static reference set by initBanner. The setters and show methods return this field rather
     * than the receiver, and onDestroy clears it only when it points at the object being
     * destroyed.
     */
    private static BannerManager instance = null;
    private ViewGroup bannerContainer = null;
    /**
     * Package-visible so BannerDataCallback can pass it to listener callbacks; in showBannerScene
     * it holds the key returned by checkRule, not the caller's id.
     */
    String adSpaceId;
    /**
     * Image size limits handed to getBaseBannerView together with the container.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Primary entries from the last server reply, replaced by BannerDataCallback on status 0;
     * index is the position of the next entry getAdData will use.
     */
    List<MulAdData.DataBean> dataList;
    /**
     * Backup entries walked by backupIndex while useBackup is true; in that mode the primary entry
     * at index - 1 goes along as backBean.
     */
    List<MulAdData.DataBean> backupDataList;
    EvvitraBannerViewListener listener;
    private EvvitraBaseView baseView;
    private EvvitraBaseViewManager viewManager;
    private int index = 0;
    private int backupIndex = 0;
    /**
     * Selects which list getAdData reads; isLastRequest sets it back to false when the backup list
     * runs out but the primary one does not.
     */
    boolean useBackup = false;

    private Activity activity;
    /**
     * Passed only to EvvitraViewUtils, the self-served ad manager.
     */
    private int adScalingModel;

    public void onDestroy() {
        if (baseView != null) {
            baseView.onDestroy();
            baseView = null;
        }
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (listener != null) {
            listener = null;
        }
        // Lists are cleared before being dropped, so any other holder of the same list object also
        // sees it empty.
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (backupDataList != null) {
            backupDataList.clear();
            backupDataList = null;
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Uses one list entry per call. It checks the activity (code 19) and the ad space id (code
     * 10), then takes the entry at the current cursor. It returns with no callback when the list
     * is null or the cursor is past its end.
     */
    @Override
    public void getAdData() {
        // The container is emptied before any check, so even a failed or exhausted call leaves it
        // blank.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if (activity == null) {
            if (listener != null) {
                listener.onBannerRequestFailed(adSpaceId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(adSpaceId)) {
            if (listener != null) {
                listener.onBannerRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
            return;
        }

        // Example: with three primary entries and index 1, entry 1 is used and index becomes 2. In
        // backup mode with index 2, backBean is primary entry 1, the one consumed last.
        MulAdData.DataBean bean, backBean;
        if (useBackup){
            if (backupDataList == null || backupIndex >= backupDataList.size()){
                return;
            }
            bean = backupDataList.get(backupIndex);
            backBean = dataList.get(index - 1);
        } else {
            if (dataList == null || index >= dataList.size()){
                return;
            }
            bean = dataList.get(index);
            backBean = null;
        }
        if (bean != null) {
            // The previous manager is released before a new one is built: a Bird manager is only
            // dereferenced, and any other kind is destroyed first.
            if (viewManager != null) {
                if (viewManager instanceof EvvitraBirdViewUtils) {
                    viewManager = null;
                } else {
                    viewManager.onDestroy();
                    viewManager = null;
                }
            }

            // Backup entries are keyed by getSdkid and primary ones by getSdkname. Most networks
            // are listed under both a word and a number label, so either form matches in either
            // mode. Construction failures, including Errors such as a missing class, are caught
            // and reported as code 102 instead of being thrown.
            switch (useBackup? bean.getSdkid() : bean.getSdkname()) {
                case "baidu":
                    //百度
                    try {
                        viewManager = new EvvitraBDViewUtils(activity, bean);
                    } catch (RuntimeException exception) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "87":
                    //百度
                    try {
                        viewManager = new EvvitraBDViewUtils(activity, bean);
                    } catch (RuntimeException exception) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "csj":
                    //穿山甲
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, bean);
                    } catch (RuntimeException exception) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "88":
                    //穿山甲
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, bean);
                    } catch (RuntimeException exception) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "gdt":
                    //广点通
                    try {
                        // Only some managers get useBackup and backBean; the baidu, csj and inmobi
                        // managers receive just the entry.
                        viewManager = new EvvitraGdtViewUtils(activity, useBackup, bean, backBean);
                    } catch (RuntimeException exception) {
                        //RuntimeException，请引入/检查 广点通聚合渠道相关jar包
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "40":
                    //广点通
                    try {
                        viewManager = new EvvitraGdtViewUtils(activity, useBackup, bean, backBean);
                    } catch (RuntimeException exception) {
                        //RuntimeException，请引入/检查 广点通聚合渠道相关jar包
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "vl":
                case "0":
                    //自投自卖
                    try {
                        // adScalingModel reaches only this manager.
                        viewManager = new EvvitraViewUtils(activity, useBackup, bean, backBean, adScalingModel);
                    } catch (RuntimeException exception) {
                        //RuntimeException，请引入/检查 自投自卖jar包
                        Log.e(TAG, "EvvitraViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "jd":
                case "191":
                    //京东
                    try {
                        viewManager = new JdAdManager(activity, useBackup, bean, backBean);
                    } catch (RuntimeException exception) {
                        //RuntimeException，请引入/检查 SDK相关jar包
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "mammut":
                    //mammut
                    loadSlotAd(bean);
                    break;
                case "inmobi":
                case "109":
                    //InMobi
                    try {
                        viewManager = new EvvitraIMBViewUtils(activity, bean);
                    } catch (RuntimeException exception) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }

                    break;
                case "173":
                    //tc
                    try {
                        viewManager = new EvvitraTcViewUtils(activity, useBackup, bean, backBean);
                    } catch (RuntimeException exception) {
                        //RuntimeException，请引入/检查 SDK相关jar包
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "153":
                    //hy
                    try {
                        viewManager = new EvvitraHyViewUtils(activity, useBackup, bean, backBean);
                    } catch (RuntimeException exception) {
                        //RuntimeException，请引入/检查 SDK相关jar包
                        Log.e(TAG, "EvvitraHyViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraHyViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "171":
                case "mintegral":
                    //bird
                    try {
                        viewManager = new EvvitraBirdViewUtils(activity, useBackup, bean, backBean);
                    } catch (RuntimeException exception) {
                        //RuntimeException，请引入/检查 SDK相关jar包
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + exception.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                default:
                    //未知的Sdkid
                    RequestListenerUtil.setRequestListenerError(adSpaceId, 102, "暂无广告Sdkid", listener);
                    break;
            }

            // The cursor moves on whether or not a manager was built, so a failed entry is not
            // retried by the next getAdData call.
            if (useBackup){
                backupIndex++;
            } else {
                index++;
            }
            if (viewManager != null) {
                // The new manager gets this BannerManager along with the container, the image size
                // and the listener.
                viewManager.getBaseBannerView(bannerContainer, this, imageWidth, imageHeight, listener);
            }
        }
    }

    /**
     * Reports whether no entries remain, and may change state. In backup mode, if the backup list
     * is exhausted but the primary is not, it switches back to primary, resets backupIndex and
     * returns false. Example: backup size 2 with backupIndex 2 and primary size 3 with index 1
     * gives false. The next getAdData then uses primary entry 1. Outside backup mode only the
     * primary list counts.
     */
    @Override
    public boolean isLastRequest() {
        boolean meIsEnd = ListEndChecker.isEnd(dataList, index);
        boolean backIsEnd = ListEndChecker.isEnd(backupDataList, backupIndex);
        if (useBackup){
            if (backIsEnd){
                if (meIsEnd){
                    return true;
                } else {
                    useBackup = false;
                    backupIndex = 0;
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return meIsEnd;
        }
    }

    /**
     * 广告大小展示类型
     */
    public BannerManager setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
        // Returns the static instance, not this, so chained calls act on the object from the
        // latest initBanner call.
        return instance;
    }


    /**
     * 设置Banner容器
     */
    public BannerManager setBannerContainer(ViewGroup container) {
        bannerContainer = container;
        return instance;
    }


    /**
     * 初始化Banner
     */
    public static BannerManager initBanner() {
        // Each call builds a new manager and replaces the static reference; the earlier manager is
        // not destroyed here.
        synchronized (BannerManager.class) {
            instance = new BannerManager();
            return instance;
        }
    }

    /**
     * 展示广告
     *
     * @param activity 上下文对象
     * @param adSpaceId   广告位ID
     */
    public BannerManager showBannerScene(Activity activity, String adSpaceId, EvvitraBannerViewListener listener) {
        // Both cursors restart at zero so the freshly fetched list is read from its first entry.
        index = 0;
        backupIndex = 0;
        this.activity = activity;
        this.listener = listener;
        // The id passes through checkRule, and the result becomes the stored id. On an empty
        // result or a missing container, the listener gets code 10 with the caller's original id,
        // and no request is made.
        String key = EvvitraBaseADManager.getInstance().checkRule(adSpaceId, EvvitraBaseADManager.HttpMethodType.MA, 0);
        this.adSpaceId = key;
        if (TextUtils.isEmpty(key) || bannerContainer == null) {
            if (listener != null) {
                listener.onBannerRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
            return instance;
        }
        requestMulAd();
        return instance;
    }

    /**
     * 展示广告
     *
     * @param activity 上下文对象
     * @param adSpaceId   广告位ID
     */
    public BannerManager showBannerView(Activity activity, String adSpaceId, EvvitraBannerViewListener listener) {
        index = 0;
        backupIndex = 0;
        this.activity = activity;
        this.listener = listener;
        // Unlike showBannerScene, the id is stored as given, and a failure goes to
        // onBannerShowFailed instead of onBannerRequestFailed.
        this.adSpaceId = adSpaceId;
        if (TextUtils.isEmpty(adSpaceId) || bannerContainer == null) {
            if (listener != null) {
                listener.onBannerShowFailed(adSpaceId, 10, "广告位ID无效");
            }
            return instance;
        }
        requestMulAd();
        return instance;
    }

    /**
     * 设置Banner 图片接受的大小
     */
    public BannerManager setImageAcceptedSize(int imageAcceptedWidth, int imageAcceptedHeight) {
        this.imageWidth = imageAcceptedWidth;
        this.imageHeight = imageAcceptedHeight;
        return instance;
    }


    /**
     * MA服务器请求广告的Method
     */
    private void requestMulAd() {
        // The previous view and manager are destroyed and dropped before the list is fetched
        // again.
        if (baseView != null) {
            baseView.onDestroy();
            baseView = null;
        }
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }

        // The reply arrives at a BannerDataCallback bound to this manager, which stores the list
        // and starts getAdData.
        EvvitraHttpUtil.loadMulAd(activity, false, adSpaceId, EvvitraBaseADManager.getInstance().getAppId(), 0
                , MulAdData.class,  new BannerDataCallback(this));
    }

    /**
     * 按slotId和appId请求广告
     */
    private void loadSlotAd(final MulAdData.DataBean dataBean) {
        // Entries missing a slot id or an app id are reported as code 10 and no request is made.
        if (dataBean == null || TextUtils.isEmpty(dataBean.getSlotid()) || TextUtils.isEmpty(dataBean.getAppid())) {
            //广告位id检查
            if (listener != null) {
                listener.onBannerRequestFailed(adSpaceId, 10, "广告位ID无效");
            }
            return;
        }
        String mSlotId = dataBean.getSlotid();
        String mAppId = dataBean.getAppid();
        // This request uses the entry's own slot and app ids and passes this manager to a
        // SlotDataCallback.
        EvvitraHttpUtil.loadMulAd(activity, true, mSlotId, mAppId, 0,
                MulAdData.class,
                new SlotDataCallback(this));
    }
}
