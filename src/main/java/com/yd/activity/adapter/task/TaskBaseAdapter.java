/*
 * Supplies shared click handling, rewarded-video flow, reporting and countdown ticking for
 * RecyclerView adapters of task rows, while subclasses build and bind the rows through the
 * abstract onMy* hooks that the final Adapter overrides call. A task row's click listener stores
 * the clicked position (and, for rows 1 and 2, the task) in HDDataStorage, reports the click, then
 * dispatches on the task's numeric type to a screen, a third-party launcher, a rewarded video, a
 * calendar reminder or an app launch. Videos run through one lazily obtained HDADManager whose
 * reward callback posts a report and then notifies the OnVideo listener. Countdowns go through
 * TimeManagerHandler, which re-posts itself once a second and tells its listeners the time left,
 * while the static timeIdMap allows one running countdown per id. onDestroy releases the ad
 * manager, animation, handler and id map.
 */
package com.yd.activity.adapter.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.Navigator;
import com.yd.activity.activity.ApplicationActivity;
import com.yd.activity.activity.BaseCustomActivity;
import com.yd.activity.activity.DealHistoryActivity;
import com.yd.activity.activity.HDWebActivity;
import com.yd.task.idiom.activity.IdiomActivity;
import com.yd.activity.activity.LuckDrawActivity;
import com.yd.activity.activity.MoneyHistoryActivity;
import com.yd.base.dialog.HDHintDialogFragment;
import com.yd.base.dialog.HDRewardDialogFragment;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.other.AssetPoJo;
import com.yd.base.pojo.other.RemindPoJo;
import com.yd.base.pojo.other.TaskPoJo;
import com.yd.base.pojo.other.WebBarStylePoJo;
import com.yd.base.pojo.sign.EventSuccessPoJo;
import com.yd.base.pojo.sign.SignInPoJo;
import com.yd.base.third.FullNewsActivity;
import com.yd.base.third.HDADManager;
import com.yd.base.third.HDThirdManager;
import com.yd.base.util.remind.CalendarReminderUtils;
import com.yd.config.exception.YdError;
import com.yd.em.video.EmVideoDetailActivity;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Generic over the holder type so each subclass keeps its own holder; the Adapter methods are
 * final, so every subclass works through the onMy* hooks.
 */
public abstract class TaskBaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Type codes for the onClickListener(int, ...) overloads; a switch matches them, so they only
     * need to differ, and a code a switch does not list throws IllegalStateException at click
     * time.
     */
    public static final int GO_EXCHANGE = 765;// 去兑换
    public static final int DEAL_HISTORY = 231;// 交易记录
    public static final int MONEY_HISTORY = 789;// 成长记录
    public static final int TOTAL_GOLD = 312;//总成长值
    /**
     * Read once when the adapter is built; a later currency change in HDDataStorage is not
     * reflected in this field.
     */
    public String currency = HDDataStorage.getInstance().getCurrency();// 货币
    /**
     * Created on first use by either showVideo overload and kept for later requests; each request
     * calls setOnVideoListener again with that call's own callbacks.
     */
    HDADManager adManager;// 广告管理者
    /**
     * Stored by putBzzzikAdPoJo and read by the GO_EXCHANGE branch of the value-view click
     * listener, which also rewrites its media fields.
     */
    private AdPoJo bzzzikAdPoJo;
    /**
     * Looked up by reflection in goNews; when the class cannot be loaded, Class.forName throws,
     * the catch swallows it, and no news screen opens.
     */
    private static final String NEWS_CLASS_NAME = "com.yd.em.FullNewsDelegate";
    /**
     * Holds the latest animation built by getRotateAnimation so notifyDataSetChanged1 and
     * onDestroy can cancel it.
     */
    private Animation rotateAnimation;
    private OnHomeRefresh onHomeRefresh;
    OnVideo onVideo;
    OnSign onSign;
    OnAsset onAsset;
    OnItemDataRefresh onItemDataRefresh;
    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so the
     * adapter has to be built on a thread with a looper, such as the main thread.
     */
    TimeManagerHandler timeManagerHandler = new TimeManagerHandler();
    /**
     * Static, so it is shared by every adapter instance and reachable from the static
     * TimeManagerHandler; it maps an id to the millis it started with, and an entry leaves when
     * its countdown ends. onDestroy on any instance clears it for all of them, and sendMessage
     * recreates it when needed.
     */
    private static Map<String, Long> timeIdMap = new HashMap<>();// 正在倒计时的ID
    long lastTime = 0;

    public long time = -1;

    /**
     * Set through setHomeRefreshListener; sendTaskRefresh and sendAssetRefresh forward to it and
     * do nothing while it is null.
     */
    public interface OnHomeRefresh {
        void onTaskRefresh();// 任务刷新
        void onAssetRefresh();// 资产刷新

    }

    /**
     * Final so the count always comes from getMyItemCount.
     */
    @Override
    public final int getItemCount() {
        return getMyItemCount();
    }

    @Override
    public final void onBindViewHolder(@NonNull T holder, int position) {
        onMyBindViewHolder(holder, position);
    }



    @Override
    @NonNull
    public final T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return onMyCreateViewHolder(parent, viewType);
    }

    public abstract T onMyCreateViewHolder(@NonNull ViewGroup parent, int viewType);


    public abstract int getMyItemCount();


    public abstract void onMyBindViewHolder(@NonNull T holder, int position);


    /**
     * Builds a new animation on each call and overwrites the field, so only the most recent one is
     * cancelled later. The view turns about its centre; CycleInterpolator(3) yields values from -1
     * to 1, so the angle swings between -6 and +6 degrees, three full swings per 1000 ms run
     * (about 333 ms each), repeating forever (-1 is Animation.INFINITE).
     */
    Animation getRotateAnimation() {
        rotateAnimation =
                new RotateAnimation(
                        0, 6, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new CycleInterpolator(3));// 来回摆动
        rotateAnimation.setRepeatCount(-1); // 无限重复
        rotateAnimation.setDuration(1000);

        return rotateAnimation;
    }

    /**
     * The task's fields are read when the click happens, not when the listener is built, so a
     * TaskPoJo changed after binding takes effect on the next tap.
     */
    public View.OnClickListener onClickListener(int position, TaskPoJo taskPoJo) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RemindPoJo remindPoJo = taskPoJo.remindPoJo;
                String taskId = taskPoJo.taskId;// 任务ID
                String sdkCode = taskPoJo.sdkCode;// 任务别名，用于区分第三方
                int type = taskPoJo.type;// 任务类型
                String mediaId = taskPoJo.mediaId;// 媒体ID
                String appId = taskPoJo.appId;// 应用ID
                String secret = taskPoJo.secret;// 秘钥
                String url = taskPoJo.url;// URL地址 (webView)
                String locationId = taskPoJo.locationId;// 位置ID
                String channel = HDDataStorage.getInstance().getChannel();// 渠道
                String userId = HDDataStorage.getInstance().getVirtualUserId();// 用户ID
                String userKey = channel + "_" + userId;// 渠道_用户ID
                // The position is saved on every click so later callbacks can find out which row
                // started the flow.
                HDDataStorage.getInstance().setTaskPosition(position);// 记录点击的任务位置

                // Only rows 1 and 2 keep their task for requestTaskById; any other row clears it
                // so a stale task is not refreshed.
                if (position == 1 || position == 2) {// 先记录任务

                    HDDataStorage.getInstance().setTaskPoJo(taskPoJo);
                } else {

                    HDDataStorage.getInstance().setTaskPoJo(null);
                }

                // 上报任务点击
                new HDHttpDataStorage().requestTaskClick(position, taskId, sdkCode, null);
                WeakReference<Context> contextWeakReference = new WeakReference<>(v.getContext());
                // Types 8, 19 and any value not listed fall to default and do nothing. For
                // example, type 12 opens IdiomActivity and type 2 shows a rewarded video.
                switch (type) {// 点击事件
                    case 1:// 新闻
                        goNews(contextWeakReference.get(), taskPoJo, userId, locationId, channel);
                        break;
                    case 2:// 视频
                        // The row position is passed as showVideo's type argument, which ends up
                        // as the type field of the video report.
                        showVideo(position, contextWeakReference.get(), taskId, taskPoJo.adPoJo);
                        break;
                    case 3:// 玩游戏任务处理
                        goGame(contextWeakReference.get(), appId, secret, userKey);
                        break;
                    case 4:// 微信粉丝
                        goWeChatFans(contextWeakReference.get(), appId, userKey, secret);
                        break;
                    case 5:// 网页类任务
                        goWebView(v, taskPoJo);
                        break;
                    case 6:// 淘趣
                        // Runtime permission checks exist only from API 23; below it the location
                        // permissions are granted at install, so the launcher starts directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 判断当前手机版本是否大于等于6.0
                            checkAndRequestPermission(contextWeakReference.get(), userKey);
                        } else {// 低版本SDK
                            goTaoQu(userKey);
                        }
                        break;
                    case 7:// 美动
                        HDThirdManager.getInstance().startMiDongDown(v.getContext());
                        break;
                    case 9:// 幸运抽奖
                        goLuckDraw(contextWeakReference.get());
                        break;
                    case 10:// AR
                        goARouse(contextWeakReference.get());
                        break;
                    case 11:// 掘真游戏
                        // 开启掘真游戏界面
                        goJZGame(contextWeakReference.get(), mediaId);
                        break;
                    case 12:// 看答案赚钱
                        // IdiomActivity receives the task id under the extra its presenter reads.
                        Intent intent = new Intent(contextWeakReference.get(), IdiomActivity.class);
                        intent.putExtra("M$DU2eJu9[XV", taskId);
                        contextWeakReference.get().startActivity(intent);
                        break;
                    case 13:// 新闻视频
                        goNewsVideo(contextWeakReference.get(), taskId, userId, locationId, channel);
                        break;
                    case 14:// 点石成金TopN
                        Navigator.getInstance().navigateToTopN(contextWeakReference.get());
                        break;
                    case 15:// 每日喝水
                        Navigator.getInstance().navigateToDrink(contextWeakReference.get());
                        break;
                    case 16:// 今日步行
                        Navigator.getInstance().navigateToWalk(contextWeakReference.get());
                        break;
                    case 17:// 提醒
                        // remindPoJo may be null; addRemind checks it and re-enables the view.
                        addRemind(v, remindPoJo);
                        break;
                    case 18:// 拉起某个应用
                        startApp(v, taskPoJo);
                        break;
                    case 20:// 替赚下载
                        Navigator.getInstance().navigateToTzDownload(v.getContext());
                        break;
                    default:
                        break;
                }
            }
        };
    }


    /**
     * 拉起应用
     */
    private void startApp(View view, TaskPoJo taskPoJo) {
        // The view is disabled while the launch runs to block repeated taps and is re-enabled at
        // the end of both branches. A non-empty scheme is tried first; packageName is only the
        // fallback.
        view.setEnabled(false);

        String scheme = taskPoJo.scheme;

        if (!TextUtils.isEmpty(scheme)) {
            Intent intent = new Intent("android.intent.action.VIEW");


            // FLAG_ACTIVITY_NEW_TASK lets the start work even when the view's context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.DEFAULT");
            Uri uri = Uri.parse(scheme);
            intent.setData(uri);
            if (view.getContext() != null) {

                try {

                    // Without this check, a URI no app handles would throw
                    // ActivityNotFoundException; when resolveActivity returns null, nothing starts
                    // and no message is shown.
                    if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                        view.getContext().startActivity(intent);
                    }
                } catch (Exception e) {

                    // A failure while starting (for example a SecurityException from the target)
                    // shows a hint dialog instead; the view's context has to be a FragmentActivity
                    // for the dialog's fragment manager.
                    EventSuccessPoJo eventSuccessPoJo = new EventSuccessPoJo();
                    eventSuccessPoJo.title = "提醒";
                    eventSuccessPoJo.tip = "唤起失败";
                    WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>((FragmentActivity) view.getContext());
                    HDHintDialogFragment hintDialogFragment = new HDHintDialogFragment();
                    WeakReference<HDHintDialogFragment> hintDialogFragmentWeakReference = new WeakReference<>(hintDialogFragment);
                    Bundle extras = new Bundle();
                    extras.putSerializable("LJc&mJ$QKCJB89", new WeakReference<>(eventSuccessPoJo).get());
                    hintDialogFragment.showDialog(activityWeakReference.get().getSupportFragmentManager(), extras);
                }
            }

        } else {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and then nothing happens; exceptions here are swallowed.
            String packageName = taskPoJo.packageName;

            if (!TextUtils.isEmpty(packageName)) {
                try {
                    PackageManager packageManager = view.getContext().getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage(packageName);

                    if (intent != null) {
                        // The launch intent already names its component, so changing the action to
                        // VIEW still targets the package's launcher activity.
                        intent.setAction("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory("android.intent.category.DEFAULT");
                        view.getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        }

        view.setEnabled(true);
    }


    /**
     * 淘趣联盟权限申请
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Context context, String userKey) {
        // The context has to be a FragmentActivity; any other context makes the cast below throw
        // ClassCastException.
        if (context == null) {
            return;
        }
        WeakReference<FragmentActivity> weakActivity = new WeakReference<>((FragmentActivity) context);

        if (weakActivity.get() == null) {
            return;
        }
        // Collects only the missing location permissions, so the request below asks for one or
        // both depending on what is already granted.
        List<String> lackedPermission = new ArrayList<String>();

        if (!(weakActivity.get().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!(weakActivity.get().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {

            HDThirdManager.getInstance().startTaoQu(userKey);
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The user's answer arrives in the activity's onRequestPermissionsResult under request
            // code 1024; nothing in this method starts the launcher after that answer.
            weakActivity.get().requestPermissions(requestPermissions, 1024);
        }

    }

    /**
     * 淘趣跳转
     */
    private void goTaoQu(String userKey) {
        HDThirdManager.getInstance().startTaoQu(userKey);
    }

    /**
     * All three of userId, locationId and channel must be non-empty, otherwise the method returns
     * without any feedback.
     */
    private void goNews(Context context, TaskPoJo taskPoJo, String userId, String locationId, String channel) {

        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.isEmpty(locationId)) {
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        // Class.forName throws rather than returning null when the class is absent, so the catch
        // is what skips the launch; it also swallows any exception thrown by
        // FullNewsActivity.launch.
        try {
            // 新闻模块存在时才打开
            Class<?> demoClass = Class.forName(NEWS_CLASS_NAME);
            if (demoClass != null) {
                FullNewsActivity.launch(context, taskPoJo,userId, locationId, channel);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 新闻视频
     */
    private void goNewsVideo(Context context, String taskId, String userId, String locationId, String channel) {

        // Same preconditions as goNews: a null context or an empty userId, locationId or channel
        // returns silently.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.isEmpty(locationId)) {
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            return;
        }

        try {
            // 视频模块存在时才打开
            Class<?> demoClass = Class.forName("com.yd.em.video.EmVideoDetailActivity");
            if (demoClass != null) {
                // The 0 argument is passed as is; the task id, user, location and channel come
                // from the clicked row and HDDataStorage.
                EmVideoDetailActivity.launch(context, 0, taskId, userId, locationId, channel);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 幸运抽奖
     */
    private void goLuckDraw(Context context) {
        Intent intent = new Intent(context, LuckDrawActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开应用页
     */
    private void goARouse(Context context) {
        Intent intent = new Intent(context, ApplicationActivity.class);
        context.startActivity(intent);

    }

    /**
     * 跳转视频，全屏显示
     */
    void showVideo(int type, Context context, String taskId, AdPoJo adPoJo) {
        // adPoJo has to be non-null because its videoMedia is read unconditionally below. A
        // BaseCustomActivity host lends its own ad manager, so the activity and the adapter share
        // one; any other context gets a new HDADManager.
        if (context == null) {
            return;
        }
        if (adManager == null) {// 广告也是只有一个
            if (context instanceof BaseCustomActivity) {
                adManager = ((BaseCustomActivity) (context)).getAdManager();
            } else {
                adManager = new HDADManager();
            }
        }
        // The progress indicator appears only for BaseCustomActivity contexts, and both the
        // prepared and failed callbacks hide it again.
        showProgressBar(context);
        adManager.requestVideo(context, adPoJo.videoMedia);
        adManager.setOnVideoListener(new HDADManager.OnVideoListener() {
            @Override
            public void onVideoPrepared() {
                // The video plays as soon as it is loaded.
                hideProgressBar(context);
                adManager.showVideo();
            }

            @Override
            public void onAdFailed(YdError ydError) {
                hideProgressBar(context);
            }

            // The reward report is sent only from this callback, so a video closed before it
            // rewards sends no report.
            @Override
            public void onVideoReward() {
                requestVideoReport(type, context, taskId, adPoJo);
            }

            @Override
            public void onAdClose() {
                if(onVideo!=null) {
                    onVideo.onAdClose();
                }
            }
        });
    }

    /**
     * Same flow as the other showVideo, but each callback is passed on to the caller's listener,
     * which must be non-null. This overload sends no video report on reward; the caller's listener
     * receives onVideoReward instead. On close, onVideo is told before the caller's listener.
     */
    void showVideo(Context context, AdPoJo adPoJo, HDADManager.OnVideoListener onVideoListener) {
        if (context == null) {
            return;
        }
        if (adManager == null) {// 广告也是只有一个
            if (context instanceof BaseCustomActivity) {
                adManager = ((BaseCustomActivity) (context)).getAdManager();
            } else {
                adManager = new HDADManager();
            }
        }
        showProgressBar(context);
        adManager.requestVideo(context, adPoJo.videoMedia);
        adManager.setOnVideoListener(new HDADManager.OnVideoListener() {
            @Override
            public void onVideoPrepared() {
                onVideoListener.onVideoPrepared();
                hideProgressBar(context);
                adManager.showVideo();
            }

            @Override
            public void onAdFailed(YdError ydError) {
                onVideoListener.onAdFailed(ydError);
                hideProgressBar(context);
            }

            @Override
            public void onVideoReward() {
                onVideoListener.onVideoReward();
            }

            @Override
            public void onAdClose() {
                if(onVideo!=null) {
                    onVideo.onAdClose();
                }
                onVideoListener.onAdClose();
            }
        });
    }

    /**
     * Posts a report of kind "video" for the given type and task id; only a successful answer
     * tells onVideo.onSuccess, and errors are dropped.
     */
    final void requestVideoReport(int type, Context context, String taskId, AdPoJo adPoJo) {
        TaskPoJo taskPoJo = HDDataStorage.getInstance().getTaskPoJo();
        new HDHttpDataStorage().requestVideoReport(type, taskId, "video", new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
                if(onVideo!=null) {
                    onVideo.onSuccess ();
                }
            }

            @Override
            public void error(Exception exception) {
            }
        });
    }

    /**
     * 根据任务ID刷新任务
     */
    final void requestTaskById() {
        TaskPoJo taskPoJo = HDDataStorage.getInstance().getTaskPoJo();
        if (taskPoJo == null) {
            return;
        }
        String taskId = taskPoJo.taskId;
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        new HDHttpDataStorage().requestTaskById(taskId, new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
                if (onItemDataRefresh != null) {
                    // The listener receives the TaskPoJo stored at click time, not the response
                    // object obj.
                    onItemDataRefresh.notifyItemChanged(taskPoJo);
                }
            }

            @Override
            public void error(Exception exception) {
            }
        });
    }

    /**
     * 请求用户余额
     */
    final void requestUserBalance() {
        // Both callbacks are empty, so a caller gets no notice of the result or of a failure.
        new HDHttpDataStorage().requestUserBalance(new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
            }

            @Override
            public void error(Exception exception) {
            }
        });
    }

    /**
     * 美动
     */
    private void goWeChatFans(Context context, String appId, String userKey, String secret) {
        // Hands the app id, user key and secret from the row to HDThirdManager without checking
        // them.
        HDThirdManager.getInstance().startMiDongWeChat(context, appId, userKey, secret);
    }

    /**
     * 游戏
     */
    private void goGame(Context context, String appId, String secret, String userKey) {
        HDThirdManager.getInstance().startWXGame(context, appId, secret, userKey);
    }

    /**
     * 掘真
     */

    private void goJZGame(Context context, String mediaId) {
        // The third argument is passed as null.
        HDThirdManager.getInstance().startJZGame(context, mediaId, null);
    }

    /**
     * 网页，附带自定义
     */
    private void goWebView(View v, TaskPoJo taskPoJo) {
        // A non-empty url is required even when the installed app is launched instead of the page.
        String url = taskPoJo.url;
        Context context = v.getContext();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context == null) {
            return;
        }
        //如果安装了拉起应用
        if (isAvilible(context, taskPoJo.packageName)) {

            startApp(v, taskPoJo);

        } else {
            // The page's top bar uses the stored master colour as background with white icons.
            WebBarStylePoJo barStylePoJo = new WebBarStylePoJo();

            barStylePoJo.backgroundColor = HDDataStorage.getInstance().getMasterColor();
            barStylePoJo.iconColor = "#FFFFFF";
            HDWebActivity.launch(context, url, barStylePoJo);
        }


    }

    /**
     * 添加日历提醒
     */
    private void addRemind(View view, RemindPoJo remindPoJo) {
        // The view stays disabled while the event is written; a null context or remindPoJo, or a
        // missing calendar permission, re-enables it and returns. The view's context has to be a
        // FragmentActivity for the cast.
        view.setEnabled(false);


        Context context = view.getContext();
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>((FragmentActivity) context);

        if (context == null || remindPoJo == null) {
            view.setEnabled(true);

            return;
        }

        String calenderTitle = remindPoJo.title;
        String calenderDescription = remindPoJo.desc;

        int needDays = remindPoJo.needDays;

        long startRemindTime = remindPoJo.startDate;
        long endRemindTime = remindPoJo.endDate;


        //读取权限
        if (!CalendarReminderUtils.checkoutPermission(activityWeakReference.get())) {
            view.setEnabled(true);

            return;
        }

        // Events with the same title are deleted first, so repeated taps replace the reminder
        // instead of stacking copies.
        CalendarReminderUtils.deleteCalendarEvent(activityWeakReference.get(), calenderTitle);

        Calendar calendar = Calendar.getInstance();
        // Only the time of day is kept from startDate and endDate, read in GMT+8 and then combined
        // with today's GMT+8 date. MONTH is zero-based, hence the +1 below.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(startRemindTime);
        final int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int startMinute = calendar.get(Calendar.MINUTE);
        final int startSecond = calendar.get(Calendar.SECOND);
        calendar.setTimeInMillis(endRemindTime);
        final int endHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int endMinute = calendar.get(Calendar.MINUTE);
        final int endSecond = calendar.get(Calendar.SECOND);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The built strings can hold one-digit fields such as "8:5:0"; the default lenient
        // SimpleDateFormat still parses them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 今天的日期加上提醒的时分秒
        String startTime = year + "-" + month + "-" + day + " " + startHour + ":" + startMinute + ":" + startSecond;
        String endTime = year + "-" + month + "-" + day + " " + endHour + ":" + endMinute + ":" + endSecond;


        // If parsing fails, the raw startDate and endDate millis stay in use and are still shifted
        // below.
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date startData = sdf.parse(startTime);
            startRemindTime = startData.getTime();
            Date endData = sdf.parse(endTime);
            endRemindTime = endData.getTime();
        } catch (ParseException e) {
        }

        // 从明天开始，持续 needDays 天
        startRemindTime = startRemindTime + 86400000L;
        endRemindTime = endRemindTime + ((long) needDays * 86400000L);


        // Only a successful insert reports the reminder and re-enables the view.
        if (CalendarReminderUtils.addCalendarEvent(activityWeakReference.get(), calenderTitle, calenderDescription, startRemindTime, endRemindTime)) {
            requestReportRemind(activityWeakReference.get());
            view.setEnabled(true);

        }


    }

    /**
     * 上报提醒
     */
    private void requestReportRemind(FragmentActivity activity) {
        // Sends the reminder report without waiting for or using the answer.
        new HDHttpDataStorage().requestReportRemind(new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
            }

            @Override
            public void error(Exception exception) {

            }
        });
    }

    /**
     * Listeners registered by earlier bindings are cleared before rebinding, since each bind may
     * add new ones through setOnTimeListener; otherwise the list would keep growing and old rows
     * would keep getting ticks. Pending tick messages are not removed, so running countdowns keep
     * going and reach the newly registered listeners.
     */
    public void notifyDataSetChanged1() {

        if (timeManagerHandler != null) {// 清除倒计时回调
            timeManagerHandler.clearOnTimeListener();
        }
        if (rotateAnimation != null) {// 取消动画
            rotateAnimation.cancel();
            rotateAnimation = null;
        }

        notifyDataSetChanged();
    }

    /**
     * Plain pass-through; unlike notifyDataSetChanged1 it leaves the countdown listeners and the
     * animation as they are.
     */
    public void notifyItemChanged1(int position) {
        notifyItemChanged(position);
    }


    /**
     * 输入参数为包名。本方法是判断手机上是否安装应用
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，放入 packageNames 中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Stops the ad manager, cancels the animation, drops every pending tick and removes the
     * handler, then clears the static id map, which affects every adapter instance because the map
     * is shared.
     */
    public void onDestroy() {

        if (adManager != null) {
            adManager.destroy();
        }
        if (rotateAnimation != null) {// 取消动画
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
        if (timeManagerHandler != null) {
            //清除所有（回调和message）
            timeManagerHandler.removeCallbacksAndMessages(null);
            timeManagerHandler = null;
        }
        if (timeIdMap != null) {
            timeIdMap.clear();
            timeIdMap = null;
        }
    }

    public void setHomeRefreshListener(OnHomeRefresh onHomeRefresh) {
        this.onHomeRefresh = onHomeRefresh;
    }

    public void sendAssetRefresh() {
        if (onHomeRefresh != null) {
            onHomeRefresh.onAssetRefresh();
        }
    }

    public void sendTaskRefresh() {
        if (onHomeRefresh != null) {
            onHomeRefresh.onTaskRefresh();
        }
    }

    /**
     * 开始倒计时，同一个ID只计一次
     */
    void sendMessage(long timeMillis, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (timeIdMap == null) {
            timeIdMap = new HashMap<>();
        }
        if (timeIdMap.containsKey(id)) {
            return;
        }
        timeIdMap.put(id, timeMillis);
        WeakReference<TimeManagerHandler> handlerWeakReference = new WeakReference<>(timeManagerHandler);
        Message message = new Message();
        message.what = TimeManagerHandler.WHAT_MESSAGE;
        Bundle bundle = new Bundle();
        bundle.putLong(TimeManagerHandler.BUNDLE_TIME, timeMillis);
        bundle.putString(TimeManagerHandler.BUNDLE_ID, id);
        message.setData(bundle);
        if (handlerWeakReference.get() != null) {
            handlerWeakReference.get().sendMessage(message);
        }
    }

    /**
     * Reports the sign-in video for id and code; the answer is ignored either way.
     */
    void requestSignVideoReport(FragmentActivity activity, String id, String code) {
        new HDHttpDataStorage().requestSignVideoReport(id, code, new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
            }

            @Override
            public void error(Exception exception) {
            }
        });
    }

    void requestSubmitSignIn(View view, SignInPoJo signInPoJo) {
        // The view stays disabled until the request answers. It is re-enabled on both success and
        // failure, and onSign.success runs only on success (a refusal answers no data).
        view.setEnabled(false);
        new HDHttpDataStorage().requestSubmitSignIn(new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
                view.setEnabled(true);
                if (onSign != null && obj != null) {
                    onSign.success();
                }
            }

            @Override
            public void error(Exception exception) {
                view.setEnabled(true);
            }
        });
    }

    OnItemClick myOnItemClick;

    public void setOnItemClick(OnItemClick myOnItemClick) {
        this.myOnItemClick = myOnItemClick;
    }

    /** A row's own request answered: its result, or its failure. */
    public interface OnItemClick {
        void onItemClick(Object result);
    }

    /**
     * This listener is called by requestTaskById after a successful refresh of the stored task.
     */
    void setOnItemDataListener(OnItemDataRefresh onItemDataRefresh) {
        this.onItemDataRefresh = onItemDataRefresh;
    }


    /**
     * 单个任务数据刷新
     */
    interface OnItemDataRefresh {
        void notifyItemChanged(TaskPoJo taskPoJo);
    }

    /**
     * Read by both showVideo overloads on close and by requestVideoReport on success; while it is
     * null those notices are skipped.
     */
    void setVideoListener(OnVideo onVideo) {
        this.onVideo = onVideo;
    }

    interface OnVideo {
        void onSuccess();

        void onAdClose();
    }

    /**
     * Sets the onSign that requestSubmitSignIn calls on success.
     */
    void setNextDayListener(OnSign onSign) {
        this.onSign = onSign;
    }


    interface OnSign {
        void success();

        void notifyDataSetChanged(SignInPoJo ss);
    }

    interface OnAsset {
        void loadAssetData(AssetPoJo assetPoJo);
    }

    void setAssetListener(OnAsset onAsset) {
        this.onAsset = onAsset;
    }

    /**
     * Ads stored here are read by the GO_EXCHANGE branch of the value-view click listener.
     */
    void putBzzzikAdPoJo(AdPoJo bzzzikAdPoJo) {
        this.bzzzikAdPoJo = bzzzikAdPoJo;
    }

    AdPoJo getBzzzikAdPoJo() {
        return bzzzikAdPoJo;
    }


    /**
     * An empty value is replaced by "***" before the listener is built. Only GO_EXCHANGE,
     * TOTAL_GOLD, DEAL_HISTORY and MONEY_HISTORY are valid type codes; anything else throws
     * IllegalStateException when the view is tapped.
     */
    View.OnClickListener onClickListener(int type, String value, TextView valueView) {
        value = TextUtils.isEmpty(value) ? "***" : value;
        String finalValue = value;
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The cast throws ClassCastException when the view's context is not a
                // FragmentActivity, for example a wrapped context.
                WeakReference<FragmentActivity> fragmentActivityWeakReference =
                        new WeakReference<>((FragmentActivity) v.getContext());
                Intent intent;

                if (fragmentActivityWeakReference.get() == null) {
                    return;
                }
                switch (type) {
                    case GO_EXCHANGE:// 去兑换


                        EventSuccessPoJo eventSuccessPoJo = new EventSuccessPoJo();
                        AdPoJo adPoJo = getBzzzikAdPoJo();
                        // The stored AdPoJo itself is changed: nativeMedia1 and
                        // nativeTemplateMedia1 are copied over nativeMedia and
                        // nativeTemplateMedia, so later readers of the same object see the copied
                        // values. A null ad still opens the dialog, with a null adPoJo.
                        if (adPoJo != null) {

                            adPoJo.nativeMedia = adPoJo.nativeMedia1;

                            adPoJo.nativeTemplateMedia = adPoJo.nativeTemplateMedia1;
                        }
                        eventSuccessPoJo.adPoJo = adPoJo;

                        Bundle eventSuccessBundle = new Bundle();
                        eventSuccessBundle.putSerializable("P)bemE}Z^.g3x};4", eventSuccessPoJo);
                        HDRewardDialogFragment rewardDialogFragment = new HDRewardDialogFragment();
                        WeakReference<HDRewardDialogFragment> weakReference = new WeakReference<>(rewardDialogFragment);
                        rewardDialogFragment.showDialog(((FragmentActivity) v.getContext())
                                .getSupportFragmentManager(), eventSuccessBundle);

                        // get() cannot return null here, because the local rewardDialogFragment
                        // still holds the fragment strongly.
                        weakReference.get().setDataListener(new HDRewardDialogFragment.OnDataListener() {
                            @Override
                            public void notifyDataSetChanged(Fragment fragment) {



                            }
                        });

                        break;
                    // TOTAL_GOLD is accepted but does nothing when tapped.
                    case TOTAL_GOLD:// 点击总成长值

                        break;
                    case DEAL_HISTORY:// 交易记录
                        intent = new Intent();
                        intent.setClass(fragmentActivityWeakReference.get(), DealHistoryActivity.class);
                        fragmentActivityWeakReference.get().startActivity(intent);
                        break;
                    case MONEY_HISTORY:// 成长记录
                        intent = new Intent();
                        intent.setClass(fragmentActivityWeakReference.get(), MoneyHistoryActivity.class);
                        fragmentActivityWeakReference.get().startActivity(intent);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + type);

                }

            }
        };
    }


    /**
     * Same as the value-view overload, but the ad comes from the argument and TOTAL_GOLD is not
     * listed, so passing it throws IllegalStateException at click time.
     */
    View.OnClickListener onClickListener(int type, AdPoJo adPoJo) {


        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WeakReference<FragmentActivity> fragmentActivityWeakReference =
                        new WeakReference<>((FragmentActivity) v.getContext());
                Intent intent;

                if (fragmentActivityWeakReference.get() == null) {
                    return;
                }
                switch (type) {
                    case GO_EXCHANGE:// 签到，去兑换

                        EventSuccessPoJo eventSuccessPoJo = new EventSuccessPoJo();
                        // The passed AdPoJo is changed in the same way, so the caller's object
                        // keeps the copied media fields afterwards.
                        if (adPoJo != null) {

                            adPoJo.nativeMedia = adPoJo.nativeMedia1;

                            adPoJo.nativeTemplateMedia = adPoJo.nativeTemplateMedia1;
                        }

                        eventSuccessPoJo.adPoJo = adPoJo;

                        Bundle eventSuccessBundle = new Bundle();
                        eventSuccessBundle.putSerializable("P)bemE}Z^.g3x};4", eventSuccessPoJo);
                        HDRewardDialogFragment rewardDialogFragment = new HDRewardDialogFragment();
                        WeakReference<HDRewardDialogFragment> rewardDialogFragmentWeakReference = new WeakReference<>(rewardDialogFragment);
                        rewardDialogFragment.showDialog(((FragmentActivity) v.getContext())
                                .getSupportFragmentManager(), eventSuccessBundle);

                        rewardDialogFragmentWeakReference.get().setDataListener(new HDRewardDialogFragment.OnDataListener() {
                            @Override
                            public void notifyDataSetChanged(Fragment fragment) {
                            }
                        });

                        break;

                    case DEAL_HISTORY:// 交易记录
                        intent = new Intent();
                        intent.setClass(fragmentActivityWeakReference.get(), DealHistoryActivity.class);
                        fragmentActivityWeakReference.get().startActivity(intent);
                        break;
                    case MONEY_HISTORY:// 成长记录
                        intent = new Intent();
                        intent.setClass(fragmentActivityWeakReference.get(), MoneyHistoryActivity.class);
                        fragmentActivityWeakReference.get().startActivity(intent);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + type);

                }

            }
        };
    }

    /**
     * Returns a listener with an empty onClick; attaching it only makes the view clickable.
     */
    View.OnClickListener onClickListener(TextView valueView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    /**
     * 隐藏加载进度
     */
    final void hideProgressBar(Context context) {
        // Only BaseCustomActivity contexts have a progress indicator; for any other context this
        // call does nothing.
        if (context == null) {
            return;
        }
        if (context instanceof BaseCustomActivity) {
            ((BaseCustomActivity) (context)).hideProgressBar();
        }
    }

    /**
     * 显示加载进度
     */
    private void showProgressBar(Context context) {
        // Like hideProgressBar, this acts only on BaseCustomActivity contexts.
        if (context == null) {
            return;
        }
        if (context instanceof BaseCustomActivity) {
            ((BaseCustomActivity) (context)).showProgressBar(true);
        }
    }

    /**
     * 点击事件
     */
    View.OnClickListener onTzClickListener(String colorMaster, String colorAssist) {

        // The returned listener does nothing when clicked.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    /**
     * 倒计时处理，每秒通知一次
     */
    public static class TimeManagerHandler extends Handler {

        static final String BUNDLE_ID = "79Qk)[7382194";
        static final String BUNDLE_TIME = "79Qk)[VchpEJnC";
        static final int WHAT_MESSAGE = 98231;
        static final int WHAT_NEXT = 367812;
        static final long TIME_SECOND = 1000L;
        /**
         * Every listener ever added stays here until clearOnTimeListener runs; the same listener
         * added twice gets each tick twice.
         */
        private List<OnTimeListener> onTimeListener = new ArrayList<>();


        public TimeManagerHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            Bundle bundle = msg.getData();
            String id = bundle.getString(BUNDLE_ID);
            // The literal case labels equal WHAT_MESSAGE and WHAT_NEXT; any other what value is
            // ignored.
            switch (msg.what) {
                case 98231:
                    long time = bundle.getLong(BUNDLE_TIME);
                    Message message = new Message();
                    message.what = WHAT_NEXT;

                    Bundle bundle1 = new Bundle();
                    bundle1.putLong(BUNDLE_TIME, time);
                    bundle1.putString(BUNDLE_ID, id);
                    message.setData(bundle1);

                    // The start message only re-wraps its data as a WHAT_NEXT and delays it one
                    // second, so the first tick comes one second after sendMessage.
                    sendMessageDelayed(message, TIME_SECOND);

                    break;
                case 367812:

                    long time1 = bundle.getLong(BUNDLE_TIME);
                    // Worked example for 3000 ms: after 1 s, 2000 is left and "00:00:02" is sent;
                    // after 2 s, 1000 and "00:00:01"; after 3 s, 1000 is not above TIME_SECOND, so
                    // the countdown ends. Odd amounts such as 3500 show "00:00:00" once (500 left)
                    // before ending.
                    if (time1 > TIME_SECOND) {
                        Message message1 = new Message();
                        message1.what = WHAT_NEXT;
                        time1 = time1 - TIME_SECOND;
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong(BUNDLE_TIME, time1);
                        bundle2.putString(BUNDLE_ID, id);
                        message1.setData(bundle2);
                        sendMessageDelayed(message1, TIME_SECOND);


                        // Integer division truncates, so 2500 ms left displays as 2 seconds.
                        WeakReference<String> stringWeakReference = new WeakReference<>(formatTime((int) (time1 / TIME_SECOND)));


                        sendNext(id, stringWeakReference.get(), time1);
                    } else {

                        // The map may be null after onDestroy. Removing the id lets sendMessage
                        // start a new countdown for it.
                        if (timeIdMap != null) {
                            timeIdMap.remove(id);
                        }

                        sendEnd(id);
                    }
            }

        }

        /**
         * 通知每秒刷新
         */
        private void sendNext(String id, String time, long timeLong) {
            // The list is iterated directly, so a listener must not add or clear listeners from
            // inside next or end.
            if (onTimeListener != null) {
                for (OnTimeListener onTimeListener : onTimeListener) {
                    onTimeListener.next(id, time, timeLong);
                }
            }
        }

        /**
         * 通知倒计时结束
         */
        private void sendEnd(String id) {
            if (onTimeListener != null) {
                for (OnTimeListener onTimeListener : onTimeListener) {
                    onTimeListener.end(id);
                }
            }
        }

        void clearOnTimeListener() {
            if (onTimeListener != null) {
                onTimeListener.clear();

            }
        }

        /**
         * 时间转换，秒数转为 HH:mm:ss
         */
        String formatTime(Object time) {
            int value = 0;
            if (time instanceof Integer) {
                value = (int) time;
            }
            if (time instanceof String) {
                value = Integer.valueOf((String) time);
            }
            int second;
            int minute;
            int hour;

            second = value % 60;
            minute = value / 60;
            if (minute > 0) {
                hour = minute / 60;
                minute = minute % 60;
                if (hour > 0) {
                    return new StringBuilder().append(hour > 9 ? hour + "" : "0" + hour).append(":").append(minute > 9 ? minute + "" : "0" + minute).append(":").append(second > 9 ? second + "" : "0" + second).toString();
                }

                return new StringBuilder().append("00:").append(minute > 9 ? minute + "" : "0" + minute).append(":").append(second > 9 ? second + "" : "0" + second).toString();
            }


            return new StringBuilder().append("00:00:").append(second > 9 ? second + "" : "0" + second).toString();

        }

        /**
         * A null listener is ignored; a non-null one is appended, and duplicates are kept.
         */
        void setOnTimeListener(OnTimeListener onTimeListener) {
            if (onTimeListener != null) {
                this.onTimeListener.add(onTimeListener);
            }
        }

        /**
         * next receives the id, the time left formatted by formatTime and the same time in millis;
         * end receives only the id once the countdown is over.
         */
        interface OnTimeListener {

            void next(String id, String time, long timeLong);

            void end(String id);
        }


    }

}
