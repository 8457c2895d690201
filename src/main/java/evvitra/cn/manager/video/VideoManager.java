/*
 * Runs a reward-video ad waterfall for one slot through a process-wide singleton. A public entry
 * method stores the activity, slot and listener, resets the cursors and asks the server for an
 * ordered list of ad sources; the response callback stores that list and calls getAdData. Each
 * getAdData call takes the next entry from the primary list, or from the secondary list while
 * secondaryPhase is set, builds the matching SDK adapter, hands it this manager and advances the
 * cursor. isLastRequest reports whether any entry is left, falling back from the secondary list to
 * the primary one. Show, readiness and lifecycle calls are forwarded to the current adapter when
 * one exists.
 */
package evvitra.cn.manager.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.tc.EvvitraTcVideoViewUtils;
import cn.evvitra.evvitra_oneway.OnewayRewardVideoManager;
import cn.evvitra.evvitra_ylb.YlbRewardVideoManager;

import java.io.File;
import java.util.List;

import evvitra.cn.ad.EvvitraVideoViewUtils;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.FileUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.baidu.EvvitraBDVideoViewUtils;
import evvitra.cn.bird.EvvitraBirdVideoViewUtils;
import evvitra.cn.gdt.EvvitraGdtVideoViewUtils;
import evvitra.cn.inmobi.EvvitraIMBVideoViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.javabean.BaseData;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.inter.video.EvvitraVideoBaseUtils;
import evvitra.cn.ks.EvvitraKsVideoViewUtils;
import evvitra.cn.manager.paging.ListEndChecker;
import evvitra.cn.sig.EvvitraSigVideoViewUtils;
import evvitra.cn.tt.EvvitraTtVideoViewUtils;

/**
 * Holds one waterfall at a time: every field below is overwritten by the next getEvviTraVideoScene
 * or getEvviTraVideoView call, so two slots cannot be loaded in parallel through the singleton.
 */
public class VideoManager extends EvvitraMultiManager {
    private static final String TAG = "VideoManager";
    /**
     * The static field keeps the activity reachable until onDestroy clears it; the annotation only
     * silences the lint warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    public static VideoManager instance;
    //激励视频接口回调
    EvvitraRewardViewListener listener;

    Activity activity;
    String slotId;

    //加载的广告数据
    List<MulAdData.DataBean> dataBeans;
    /**
     * dataBeans is package-private so VideoRequestCallback can store the server's list directly;
     * secondaryDataBeans is only read while secondaryPhase is set.
     */
    List<MulAdData.DataBean> secondaryDataBeans;

    //加载的广告数据
    private BaseData baseData;
    private boolean dataLoaded = false;
    /**
     * Compared with the current time in isReady; reset to 0 by both entry methods.
     */
    private long readyTime; // 广告数据下载完毕的时间
    private String videoFileName;//激励视频素材文件名

    //传进来的接受的图片大小
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;
    /**
     * Stays -1 until setVideoOrientation is called, and is passed only to the adapter built for
     * "vl" or "0".
     */
    private int videoOrientation = -1;

    /**
     * The one live adapter; getAdData destroys the previous one before building the next, so at
     * most one exists at a time.
     */
    private EvvitraVideoBaseManager videoUtils;
    private int scalingModel;
    /**
     * Each cursor points at the next entry to try in its list and is advanced after every
     * dispatch, whether the adapter was built or not; secondaryPhase picks which list getAdData
     * reads and which id field names the SDK.
     */
    private int dataIndex = 0;
    private int secondaryIndex = 0;
    boolean secondaryPhase = false;


    /**
     * Lazily creates the singleton under the class lock; onDestroy nulls it, so the next call
     * after destroy returns a new manager with default settings.
     */
    public static VideoManager getInstance() {
        synchronized (VideoManager.class) {
            if (null == instance)
                instance = new VideoManager();
            return instance;
        }
    }

    @Override
    public void getAdData() {
        // The guards report through onRewardVideoPlayFailed, code 19 for a missing activity and 10
        // for an empty slot, and return silently when there is no listener.
        if (activity == null) {
            if (listener != null)
                listener.onRewardVideoPlayFailed(slotId, 19, "Context is NUll,检查上下文对象");
            return;
        }
        if (TextUtils.isEmpty(slotId)) {
            if (listener != null) {
                listener.onRewardVideoPlayFailed(slotId, 10, "广告位ID无效");
            }
            return;
        }
        MulAdData.DataBean target;
        MulAdData.DataBean primary;
        // In the secondary phase the primary entry is the one at dataIndex - 1, the last primary
        // entry dispatched, because dataIndex is advanced right after each dispatch; with
        // dataIndex 3 that is entry 2.
        if (secondaryPhase) {
            // A missing or used-up list ends the call without any callback.
            if (secondaryDataBeans == null || secondaryIndex >= secondaryDataBeans.size()) {
                return;
            }
            target = secondaryDataBeans.get(secondaryIndex);
            primary = dataBeans.get(dataIndex - 1);
        } else {
            if (dataBeans == null || dataIndex >= dataBeans.size()) {
                return;
            }
            target = dataBeans.get(dataIndex);
            primary = null;
        }
        if (target != null) {
            // Destroying the previous adapter first keeps at most one alive; for a platform entry
            // videoUtils then stays null and initialisation below is skipped.
            if (videoUtils != null) {
                videoUtils.onDestroy();
                videoUtils = null;
            }
            String sdkName = null;
            // Secondary entries name their SDK by sdkid and primary entries by sdkname, and
            // several SDKs appear in the switch under both a name and a numeric id.
            if (secondaryPhase) {
                sdkName = target.getSdkid();
            } else {
                sdkName = target.getSdkname();
            }
            switch (sdkName) {
                // A platform entry builds no adapter; it asks the server for the list behind the
                // entry's own slot and app id.
                case "mammut": //请求平台调链接取的广告位数据

                    requestSlotAd(target);
                    break;
                case "vl":
                case "0":
                    // The Throwable catch also covers errors such as NoClassDefFoundError when an
                    // adapter's classes are not packaged, so the absence becomes error 102 instead
                    // of a crash; the same pattern repeats for the adapters below.
                    try {
                        // Only this adapter receives videoOrientation and scalingModel.
                        videoUtils = new EvvitraVideoViewUtils(activity, secondaryPhase, target, videoOrientation, scalingModel);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "baidu":    //百度
                    try {
                        videoUtils = new EvvitraBDVideoViewUtils(activity, target);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBDVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraBDVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "gdt":   //GDT 广点通
                case "40":   //GDT 广点通
                    try {
                        videoUtils = new EvvitraGdtVideoViewUtils(activity, secondaryPhase, target, primary);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraGdtVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraGdtVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "csj":   //CSJ  穿山甲
                    try {
                        videoUtils = new EvvitraTtVideoViewUtils(activity, target);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTtVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraTtVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "sigmob":   //SIGM  西格玛
                case "96":   //SIGM  西格玛
                    try {
                        videoUtils = new EvvitraSigVideoViewUtils(activity, secondaryPhase, target, primary);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraSigVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraSigVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "inmobi":   //InMobi
                    try {
                        videoUtils = new EvvitraIMBVideoViewUtils(activity, target);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraIMBVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraIMBVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "ks":   //快手
                case "145":   //快手
                    try {
                        videoUtils = new EvvitraKsVideoViewUtils(activity, secondaryPhase, target, primary);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraKsVideoViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "mintegral"://mv
                case "171"://mv
                    try {
                        videoUtils = new EvvitraBirdVideoViewUtils(activity, secondaryPhase, target, primary);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                case "173":
                    videoUtils = new EvvitraTcVideoViewUtils(activity, secondaryPhase, target, primary);
                    break;
                case "ylb":
                case "199":
                    videoUtils = new YlbRewardVideoManager(activity, secondaryPhase, target, primary);
                    break;
                case "oneway":
                case "200":
                    videoUtils = new OnewayRewardVideoManager(activity, secondaryPhase, target, primary);
                    break;
                // An unknown SDK name is reported as 102, and the cursor still advances below, so
                // the next call moves on to the following entry.
                default:
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    break;
            }
            // The cursor advances whatever happened in the switch, so an entry that failed is not
            // tried again in this run.
            if (secondaryPhase) {
                secondaryIndex++;
            } else {
                dataIndex++;
            }
            // Hands the new adapter this manager, the accepted image size and the listener;
            // skipped when no adapter was built.
            if (videoUtils != null)
                videoUtils.initVideoBaseManager((EvvitraMultiManager) this, imageAcceptedWidth, imageAcceptedHeight, listener);
        }
    }

    public int getAdScalingModel() {
        return scalingModel;
    }

    //封装
    public void getEvviTraVideoScene(Activity context, String slotId, EvvitraRewardViewListener listener) {
        this.listener = listener;
        this.activity = context;
        // Unlike getEvviTraVideoView, the slot id passes through checkRule with type MA and ad
        // type 14 before being stored; the resets below restart the waterfall at the head of the
        // primary list, while secondaryPhase is not reset here.
        this.slotId = EvvitraBaseADManager.getInstance().checkRule(slotId, EvvitraBaseADManager.HttpMethodType.MA, 14);
        dataLoaded = false;
        dataIndex = 0;
        secondaryIndex = 0;
        readyTime = 0;
        baseData = null;
        videoFileName = "";
        // requestMulAd validates and sends the stored this.slotId; the raw argument only appears
        // in its failure callback.
        requestMulAd(slotId);
    }

    //封装
    public void getEvviTraVideoView(Activity context, String slotId, EvvitraRewardViewListener videoviewListener) {
        // Same reset as getEvviTraVideoScene, but the slot ID is used unchanged.
        this.listener = videoviewListener;
        this.activity = context;
        this.slotId = slotId;
        dataLoaded = false;
        dataIndex = 0;
        secondaryIndex = 0;
        readyTime = 0;
        baseData = null;
        videoFileName = "";
        requestMulAd(slotId);
    }

    public EvvitraRewardViewListener getVideoViewListener() {
        return listener;
    }

    @Override
    public boolean isLastRequest() {
        // Both checks run first so the primary result is at hand when the secondary list runs out.
        boolean isPrimaryEnd = ListEndChecker.isEnd(dataBeans, dataIndex);
        boolean isSecondaryEnd = ListEndChecker.isEnd(secondaryDataBeans, secondaryIndex);
        if (secondaryPhase) {
            // 二级列表用完后回到一级列表继续请求
            if (isSecondaryEnd) {
                // When both lists are reported ended the waterfall is finished; otherwise the
                // state drops back to the primary list and false tells the caller to request
                // again.
                if (isPrimaryEnd)
                    return true;
                else {
                    secondaryPhase = false;
                    secondaryIndex = 0;
                }
            }
            return false;
        }
        return isPrimaryEnd;
    }

    public boolean isReady() {
        // An adapter decides readiness itself; without one, loaded data counts as ready for 15
        // minutes (15 * 60 * 1000 = 900000 ms) after readyTime.
        if (videoUtils != null) {
            return videoUtils.isReady();
        } else if (baseData != null && dataLoaded) {
            boolean result = true;
            // Once stale this returns false and starts a ReloadThread on this manager; if
            // readyTime is still 0 from a reset, the difference is the whole current epoch time,
            // so the data counts as stale.
            if (System.currentTimeMillis() - readyTime > 15 * 60 * 1000) {
                result = false;
                new ReloadThread(this).start();
            }
            return result;
        }
        return false;
    }

    public void onDestroy() {
        // videoUtils is destroyed but not nulled, so later calls on this object still reach it;
        // clearing instance makes getInstance build a new manager.
        if (videoUtils != null) {
            videoUtils.onDestroy();
        }
        if (dataBeans != null) {
            dataBeans.clear();
            dataBeans = null;
        }
        if (secondaryDataBeans != null) {
            secondaryDataBeans.clear();
            secondaryDataBeans = null;
        }
        if (listener != null) {
            listener = null;
        }
        instance = null;
    }

    public void onPause() {
        if (videoUtils != null) {
            videoUtils.onPause();
        }
    }

    public void onResume() {
        if (videoUtils != null) {
            videoUtils.onResume();
        }
    }

    public void setAdScalingModel(int adScalingModel) {
        scalingModel = adScalingModel;
    }

    public void setImageAcceptedSize(int width, int height) {
        imageAcceptedWidth = width;
        imageAcceptedHeight = height;
    }

    public void setVideoOrientation(int orentation) {
        videoOrientation = orentation;
    }

    public void showVideo() {
        // With an adapter, showing is delegated; otherwise it needs data, readiness and a
        // non-empty file name, and resolves the cached .mp4 path under the evvitra storage
        // directory, where calling isReady can itself start the reload thread.
        if (videoUtils != null) {
            videoUtils.onShow();
        } else if (baseData != null && isReady() && !TextUtils.isEmpty(videoFileName)) {
            String videoFilePath = FileUtil.getExternalStorageDirctory(activity, "evvitra") + videoFileName.concat(".mp4");
            File file = new File(videoFilePath);
            if (!file.exists()) {
            }
        }
    }


    private void requestMulAd(String slotid) {
        // Checks the stored slotId rather than the parameter; an empty one is reported as code 10
        // through onRewardVideoRequestFailed.
        if (TextUtils.isEmpty(slotId)) {
            if (listener != null) {
                listener.onRewardVideoRequestFailed(slotid, 10, "广告位ID无效");
            }
            return;
        }
        // The false flag, the base app id and ad type 14 make this the first-level request, whose
        // reply goes to VideoRequestCallback.
        EvvitraHttpUtil.loadMulAd(activity, false, slotId, EvvitraBaseADManager.getInstance().getAppId(), 14, MulAdData.class, new VideoRequestCallback(this));
    }

    private void requestSlotAd(MulAdData.DataBean target) {
        // Needs both a slot id and an app id on the entry; the request uses the entry's own ids
        // with the true flag and type 0, and SlotCallback handles the reply.
        if (target != null && !TextUtils.isEmpty(target.getSlotid()) && !TextUtils.isEmpty(target.getAppid())) {
            String targetSlotId = target.getSlotid();
            String appId = target.getAppid();
            EvvitraHttpUtil.loadMulAd(activity, true, targetSlotId, appId, 0, MulAdData.class, new SlotCallback(this));
        } else {
            if (listener != null) {
                listener.onRewardVideoRequestFailed(slotId, 10, "广告位ID无效");
            }
        }
    }
}
