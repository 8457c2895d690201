/*
 * Runs a splash ad waterfall on one shared manager. The caller sets the container, skip view,
 * target class and display options, then calls showSplashView or showSplashScene, which checks the
 * ids and sends the first request. SplashAdCallback stores the returned list in dataList and calls
 * getAdData, which takes one entry at a time, maps its key to an adapter and hands that adapter
 * the container. When an adapter cannot be built, getAdData asks isLastRequest whether to try the
 * next entry or report failure. A "mammut" entry instead sends a nested request through
 * requestBeanAd; while isMammut is set, entries come from mammutDataList, and the walk falls back
 * to dataList once that list runs out.
 */
package evvitra.cn.manager.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import evvitra.cn.inter.banner.EvvitraBaseView;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.paging.ListEndChecker;
import evvitra.cn.sig.EvvitraSigViewUtils;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * @Description: 开屏广告管理类
 */
public class SplashManager extends EvvitraMultiManager {
    private static final String TAG = SplashManager.class.getSimpleName();
    //广告位ID
    String adPosId;
    //数据列表 数据解析后的
    List<MulAdData.DataBean> dataList;
    //数据索引
    private int dataIndex = 0;
    //数据列表 请求后的
    List<MulAdData.DataBean> mammutDataList;
    //数据索引(请求后)
    private int mammutDataIndex = 0;
    //广告View父布局
    private ViewGroup splashContainer;
    //广告View父布局的宽高
    private ViewGroup.LayoutParams containerParams;
    //自定义开屏广告View
    private EvvitraBaseView baseView;
    //用户传入的跳过View
    private TextView skipView;
    //当前请求的列表是哪个
    boolean isMammut = false;
    //广告回调
    EvvitraSplashViewListener listener;
    //根据展示结果是否跳转到目标页面
    boolean autoJumpOnFail = true;
    //跳转的目标Class
    Class<?> targetClass;
    //开发者的上下文
    Activity activity;
    //广告扩展类
    private EvvitraBaseViewManager viewManager;
    //单例对象
    private static SplashManager instance;
    /**
     * 广告容器的缩放模式。
     */
    private int scalingModel;
    //广告素材的拉伸尺寸
    private int imageWidth;
    /**
     * imageWidth and imageHeight stay 0 until setImageAcceptedSize is called, and both are passed
     * unchanged to each adapter's getBaseSplash.
     */
    private int imageHeight;

    public SplashManager() {
    }

    /**
     * Creates one shared instance lazily, under the class lock. onDestroy clears it, so the next
     * call returns a new manager whose container, skip view and target must be set again.
     */
    public static SplashManager getInstance() {
        synchronized (SplashManager.class) {
            if (instance == null) {
                instance = new SplashManager();
            }
            return instance;
        }
    }
    /************************************************************************
     * 方法说明：接口方法
     ************************************************************************/


    /**
     * 方法说明：展示开屏广告
     */
    public void showSplashScene(Activity activity, String adPosId, EvvitraSplashViewListener listener) {
        //对adPosId进行规则验证
        this.adPosId = EvvitraBaseADManager.getInstance().checkRule(adPosId, EvvitraBaseADManager.HttpMethodType.MA, 2);
        // The checked id is stored here, but requestAd is still given the caller's raw id.
        // requestAd uses that raw id only in the message for an empty id; the request itself uses
        // this.adPosId.
        this.listener = listener;
        this.activity = activity;
        //请求广告数据
        requestAd(adPosId);
    }

    /**
     * 方法说明：根据广告位ID展示开屏
     */
    public void showSplashView(Activity activity, String adPosId, EvvitraSplashViewListener listener) {
        // Unlike showSplashScene, this method stores the id as given, without checkRule.
        this.adPosId = adPosId;
        this.listener = listener;
        this.activity = activity;
        //请求广告数据
        requestAd(adPosId);

    }

    /**
     * 方法功能：按当前列表和索引加载下一个广告。
     */
    @Override
    public void getAdData() {
        // getAdData runs once per entry, so emptying the container first removes whatever the
        // previous adapter added before the next one fills it.
        if (splashContainer != null) {
            //清除view
            splashContainer.removeAllViews();
        }
        // These checks run again on every retry, because getAdData is reached both from
        // SplashAdCallback and from its own fallback below. A null activity stops the chain with
        // code 19, and an empty id stops it with code 10.
        if (activity == null) {
            if (listener != null) {
                listener.onSplashShowFailed(adPosId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(adPosId)) {
            if (listener != null) {
                listener.onSplashShowFailed(adPosId, 10, "广告位ID无效");
            }
            return;
        }
        //当前处理的列表数据
        List<MulAdData.DataBean> currentList;
        //当前广告的配置
        MulAdData.DataBean dataBean;
        //上一个广告的配置
        MulAdData.DataBean nextDataBean = null;
        // isMammut chooses between the two lists, each with its own index. An exhausted or null
        // list makes this method return without any callback.
        if (isMammut) {
            if (mammutDataList == null || mammutDataIndex >= mammutDataList.size()) {
                return;
            }
            currentList = mammutDataList;
            dataBean = currentList.get(mammutDataIndex);
            // dataIndex was already advanced past the primary entry that led here, so dataIndex -
            // 1 is that entry. For example, if primary entry 2 was the one dispatched, dataIndex
            // is now 3 and this reads index 2.
            nextDataBean = dataList.get(dataIndex - 1);
        } else {
            if (dataList == null || dataIndex >= dataList.size()) {
                return;
            }
            currentList = dataList;
            dataBean = currentList.get(dataIndex);
        }
        if (dataBean != null) {
            //清除广告view
            if (viewManager != null) {
                // A Bird adapter is only dereferenced; any other adapter gets onDestroy before
                // being dropped.
                if (viewManager instanceof EvvitraBirdViewUtils) {
                    viewManager = null;
                } else {
                    viewManager.onDestroy();
                    viewManager = null;
                }
            }
            //设置父布局可见
            if (splashContainer != null && splashContainer.getVisibility() != View.VISIBLE) {
                splashContainer.setVisibility(View.VISIBLE);
            }
            // The primary list is keyed by getSdkname() and the secondary list by getSdkid(), so
            // one switch covers both names and numeric strings. "mintegral" keeps the starting
            // value 10, and any key not listed becomes -1.
            int sdkid = 10;
            switch (isMammut ? dataBean.getSdkid() : dataBean.getSdkname()) {
                case "sigmob":
                    sdkid = 8;
                    break;
                case "vl":
                    sdkid = 1;
                    break;
                case "csj":
                    sdkid = 6;
                    break;
                case "baidu":
                    sdkid = 3;
                    break;
                case "ks":
                    sdkid = 11;
                    break;
                case "inmobi":
                    sdkid = 7;
                    break;
                case "mintegral":
                    break;
                case "96":
                    sdkid = 9;
                    break;
                case "0":
                    sdkid = 2;
                    break;
                case "jd":
                    sdkid = 17;
                    break;
                case "gdt":
                    sdkid = 4;
                    break;
                case "40":
                    sdkid = 5;
                    break;
                case "145":
                    sdkid = 12;
                    break;
                case "171":
                    sdkid = 13;
                    break;
                case "173":
                    sdkid = 14;
                    break;
                case "mammut":
                    sdkid = 0;
                    break;
                case "oneway":
                    sdkid = 15;
                    break;
                case "191":
                    sdkid = 18;
                    break;
                case "200":
                    sdkid = 16;
                    break;
                default:
                    sdkid = -1;
                    break;
            }
            // Several codes share one adapter: "gdt" (4) and "40" (5) both build
            // EvvitraGdtViewUtils, and codes 10, 11 and 12 all build EvvitraKsViewUtils. Code 0
            // builds no adapter and sends a nested request instead.
            switch (sdkid) {
                case 0:
                    requestBeanAd(dataBean);
                    break;
                case 1:
                case 2:
                    // Throwable is caught so that an adapter whose library is absent from the app
                    // does not stop the app. viewManager then stays null, and the next entry is
                    // tried below.
                    try {
                        viewManager = new EvvitraViewUtils(activity, isMammut, dataBean, nextDataBean, scalingModel);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 3:
                    try {
                        viewManager = new EvvitraBDViewUtils(activity, dataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 6:
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, dataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 10:
                case 11:
                case 12:
                    try {
                        viewManager = new EvvitraKsViewUtils(activity, isMammut, dataBean, nextDataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraMvViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 4:
                case 5:
                    try {
                        viewManager = new EvvitraGdtViewUtils(activity, isMammut, dataBean, nextDataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 7:
                    try {
                        viewManager = new EvvitraIMBViewUtils(activity, dataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 8:
                case 9:
                    try {
                        viewManager = new EvvitraSigViewUtils(activity, isMammut, dataBean, nextDataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 14:
                    try {
                        viewManager = new EvvitraTcViewUtils(activity, isMammut, dataBean, nextDataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 13:
                    try {
                        viewManager = new EvvitraBirdViewUtils(activity, isMammut, dataBean, nextDataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 15:
                case 16:
                    try {
                        viewManager = new OnewayViewManager(activity, isMammut, dataBean, nextDataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + throwable.toString());
                    }
                    break;
                case 17:
                case 18:
                    try {
                        viewManager = new JdAdManager(activity, isMammut, dataBean, nextDataBean);
                    } catch (RuntimeException runtimeException) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + runtimeException.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + throwable.toString());
                    }
                    break;
                default:
                    // Reached for code -1. Because -1 is not above 0, the fallback below is
                    // skipped, so an unknown key ends the chain after this single report.
                    RequestListenerUtil.setRequestListenerError(adPosId, 102, "暂无广告Sdkid", listener);
                    break;
            }
            // The index advances before the adapter runs. Any later getAdData call therefore reads
            // the next entry, and isLastRequest measures what remains from the advanced index.
            if (isMammut) {
                mammutDataIndex++;
            } else {
                dataIndex++;
            }
            // There are three outcomes. A built adapter takes over with this manager, whose
            // getAdData and isLastRequest move the waterfall on. A code above 0 with no adapter
            // falls through to the next entry. Code 0, with a nested request in flight, and -1,
            // already reported, stop here.
            if (viewManager != null) {
                viewManager.getBaseSplash(splashContainer, this, skipView, imageWidth, imageHeight, targetClass, autoJumpOnFail, listener);
            } else if (sdkid > 0) {
                // The adapter could not be built: try the next entry or report the failure.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adPosId, 102, "暂无广告Sdkid", listener);
                } else {
                    // Each adapter that cannot be built uses up one entry. For example, if primary
                    // entry 0 fails, dataIndex is already 1, so isLastRequest checks from index 1;
                    // if that is not the end, this call builds entry 1.
                    getAdData();
                }
            }
        }
    }

    /**
     * 方法功能：获取数据后判断是不是最后一个广告数据
     */
    @Override
    public boolean isLastRequest() {
        Log.e(TAG, "isMammut" + isMammut);
        Log.e(TAG, "SdkSum" + ListEndChecker.isEnd(dataList, dataIndex));
        Log.e(TAG, "SdkSumMammut" + ListEndChecker.isEnd(mammutDataList, mammutDataIndex));
        // Both lists are judged by ListEndChecker.isEnd with their current indexes. In secondary
        // mode, mammutDataList may be null, and it is passed as is.
        boolean dataEnd = ListEndChecker.isEnd(dataList, dataIndex);
        boolean mammutDataEnd = ListEndChecker.isEnd(mammutDataList, mammutDataIndex);
        //判断列表一是否已用完，在标记是否已经切换到第二个列表
        if (isMammut) {
            if (mammutDataEnd) {
                if (dataEnd) {
                    return true;
                } else {
                    isMammut = false;
                    mammutDataIndex = 0;
                }
            }
        } else {
            if (dataEnd) {
                return true;
            }
        }
        return false;
    }
    /************************************************************************
     * 方法说明：跳转
     ************************************************************************/

    /**
     * 方法说明：跳转到目标页面并关闭当前页面
     */
    public static void goToTargetClass(Activity activity, Class<?> nextClass, boolean autoJumpToTargetWhenShowFailed) {
        // Does nothing without an activity or target class, or when the flag is off. Otherwise it
        // starts the target and finishes the current activity, so Back does not return to the
        // splash screen.
        if (activity != null && nextClass != null) {
            if (autoJumpToTargetWhenShowFailed) {
                Intent intent = new Intent(activity, nextClass);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
    /************************************************************************
     * 方法说明：请求广告数据
     ************************************************************************/

    /**
     * 方法功能：请求广告位的广告数据
     */
    private void requestAd(String adPosId) {
        // The message here carries the raw argument, while every later check and the request use
        // the field.
        if (TextUtils.isEmpty(this.adPosId)) {
            if (listener != null) {
                listener.onSplashShowFailed(adPosId, 10, "广告位ID无效");
            }
            return;
        }
        // The container is required before any network work, so setSplashViewContainer must be
        // called before showSplashView or showSplashScene; otherwise the listener gets code 11.
        if (splashContainer == null) {
            if (listener != null) {
                listener.onSplashShowFailed(this.adPosId, 11, "广告未添加布局容器");
            }
            return;
        }
        //每次请求开始时，初始默认列表
        dataIndex = 0;
        mammutDataIndex = 0;
        if (TextUtils.isEmpty(this.adPosId)) {
            if (listener != null) {
                listener.onSplashShowFailed(this.adPosId, 10, "广告位ID无效");
            }
            return;
        }
        // This first-level request passes false and type 2, where requestBeanAd passes true and 0.
        // Its response goes to SplashAdCallback, which fills dataList and starts getAdData.
        EvvitraHttpUtil.loadMulAd(activity, false, this.adPosId, EvvitraBaseADManager.getInstance().getAppId(), 2, MulAdData.class, new SplashAdCallback(this));
    }

    /**
     * Called from getAdData for a "mammut" entry. The entry's own slot id and app id take the
     * place of the position id and app id, and the response goes to MammutAdCallback. If either id
     * is empty, code 10 is sent through onSplashRequestFailed rather than onSplashShowFailed, and
     * no next entry is tried, because getAdData skips its fallback for code 0.
     */
    private void requestBeanAd(MulAdData.DataBean dataBean) {
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
            String adPosId = dataBean.getSlotid();
            String appId = dataBean.getAppid();
            EvvitraHttpUtil.loadMulAd(activity, true, adPosId, appId, 0, MulAdData.class, new MammutAdCallback(this));
        } else if (listener != null) {
            listener.onSplashRequestFailed(this.adPosId, 10, "广告位ID无效");
        }
    }
    /************************************************************************
     * 方法说明：生命周期
     ************************************************************************/


    /**
     * 释放
     */
    public void onDestroy() {
        // Releases the adapter and the custom view, and empties the caller's container. It also
        // drops the listener, so this manager sends no further callbacks, empties and drops both
        // lists, and clears the shared instance.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (skipView != null) {
            skipView = null;
        }
        if (baseView != null) {
            baseView.onDestroy();
            baseView = null;
        }
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        if (listener != null) {
            listener = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (mammutDataList != null) {
            mammutDataList.clear();
            mammutDataList = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 生命周期暂停
     */
    public void onPause() {
        // Forwarded only to the objects that exist; before getAdData builds an adapter, this does
        // nothing.
        if (baseView != null) {
            baseView.onPause();
        }
        if (viewManager != null) {
            viewManager.onPause();
        }
    }

    /**
     * 生命周期开始
     */
    public void onResume() {
        if (baseView != null) {
            baseView.onResume();
        }
        if (viewManager != null) {
            viewManager.onResume();
        }
    }

    /************************************************************************
     * 方法说明：初始化设置
     ************************************************************************/

    /**
     * 方法说明：设置开屏广告填充容器
     *
     * @param container 填充广告的控件容器
     */
    public void setSplashViewContainer(ViewGroup container) {
        setSplashViewContainer(container, null);
    }


    /**
     * 方法说明：设置开屏广告填充容器
     *
     * @param container 填充广告的控件容器
     * @param params    填充广告的控件容器的LayoutParams
     */
    public void setSplashViewContainer(ViewGroup container, ViewGroup.LayoutParams params) {
        this.splashContainer = container;
        this.containerParams = params;
    }

    /**
     * 方法说明：设置跳过按钮
     *
     * @param skipView 跳过按钮
     */
    public void setSkip_ad(TextView skipView) {
        // Passed to each adapter's getBaseSplash, and stays null if this is never called.
        this.skipView = skipView;
    }

    /**
     * 方法说明：设置广告的缩放模式
     *
     * @param scalingModel 缩放模式
     */
    public void setAdScalingModel(int scalingModel) {
        // Only the EvvitraViewUtils adapter receives this mode.
        this.scalingModel = scalingModel;
    }

    /**
     * 方法说明：设置展示结果是否跳转到指定类
     *
     * @param autoJumpOnFail 展示成功或失败的时候是否跳转到指定Class
     */

    public void setAutoJumpToTargetWhenShowFailed(boolean autoJumpOnFail) {
        // Defaults to true. It is read by SplashAdCallback.onFail and passed to each adapter.
        this.autoJumpOnFail = autoJumpOnFail;
    }

    /**
     * 方法说明：设置展示结果跳转的类
     */
    public void setTargetClass(Class<?> targetClass) {
        // Without a target class, goToTargetClass does nothing, so a failed request leaves the
        // caller on its current screen.
        this.targetClass = targetClass;
    }

    /**
     * 方法说明：设置广告素材的拉伸
     *
     * @param imageWidth  单位PX
     * @param imageHeight 单位PX
     */
    public void setImageAcceptedSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
