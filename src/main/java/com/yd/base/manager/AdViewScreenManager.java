/*
 * Drives a screen ad. request stores the target view group, skip view and key, wraps the caller's
 * listener, arms a timeout on a Handler and posts the AdViewScreenManager$2 runnable to the main
 * looper. A Timer runs AdViewScreenManager$5 once per second. cancelTimers stops that Timer and
 * clears messages with what 101 from messageHandler. skipAd and destroy both go through
 * cancelTimers, and destroy also releases the timeout and the main runnable. Static bridges let
 * the numbered inner classes reach the private members.
 */
package com.yd.base.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.Ration;
import com.yd.common.rest.AdHttpUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Fd7a7da1f;

public class AdViewScreenManager extends AdViewManager {

    //================================ 开屏变量 ==================================

    // 广告布局ViewGroup
    public ViewGroup viewGroup;
    // 跳过按钮View
    public View skipView;
    public int limitSeconds;

    //================================ 开屏变量End ===============================

    private Runnable timeoutRunnable;
    /**
     * Created on the calling thread's looper in request, and cleared together with timeoutRunnable
     * by cancelTimeout.
     */
    private Handler timeoutHandler;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Built on the main looper by initMessageHandler and nulled by cancelTimers.
     */
    Handler messageHandler;

    CommLayoutHelper adLayoutHelper;
    /**
     * Holds the AdViewScreenManager$3 wrapper set by setScreenListener, not the caller's own
     * listener.
     */
    AdViewScreenListener screenListener;

    public AdViewScreenManager() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
    }

    /**
     * 创建广告布局
     */
    private View createAdLayout(Context context, View view) {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // 布局容器
        RelativeLayout rl = new RelativeLayout(context);
        // 将广告添加至父布局
        rl.addView(view);
        // 创建广告标签
        ImageView adLabel = new ImageView(context);
        // The label sits in the bottom-right corner over the ad. Its image arrives asynchronously
        // through doGet, and AdViewScreenManager$4 receives the ImageView to fill.
        RelativeLayout.LayoutParams adLabelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLabelLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adLabelLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adLabel.setLayoutParams(adLabelLp);
        String url = "http://static.adlabel.example/ad.png";
        AdHttpUtils.getInstance().doGet(url, new AdViewScreenManager$4(this, adLabel));
        // Added after the ad view, so the RelativeLayout draws it on top.
        rl.addView(adLabel);
        return rl;
    }

    /**
     * Static bridge that lets the numbered inner classes call the private createAdLayout.
     */
    static View createAdLayout(AdViewScreenManager manager, Context context, View view) {
        Exist.started();
        return manager.createAdLayout(context, view);
    }


    /**
     * 移除主线程Runnable
     */
    private void releaseMainRunnable() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The pending timeout is cancelled along with the main runnable.
        cancelTimeout();
        if (mainScreenRunnable != null) {
            if (mainHandler != null) {
                mainHandler.removeCallbacks(mainScreenRunnable);
                // mainHandler is nulled only inside this branch, so it is left as is when no
                // runnable was posted.
                mainHandler = null;
            }
            mainScreenRunnable = null;
        }
    }



    // ******************************** 开屏相关方法 ******************************


    /**
     * 设置开屏监听
     */
    private void setScreenListener(AdViewScreenListener screenListener) {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The wrapper is registered under key with "_screen", so key must be set before this call,
        // as request does.
        this.screenListener = new AdViewScreenManager$3(this, screenListener);
        setAdListener(key, "_screen", this.screenListener);
    }

    static void cancelTimeout(AdViewScreenManager manager) {
        Exist.started();
        manager.cancelTimeout();
    }

    static AdViewScreenListener getScreenListener(AdViewScreenManager manager) {
        Exist.started();
        return manager.screenListener;
    }

    /**
     * 开始倒计时
     */
    final void startCountdown() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // cancelTimers also nulls messageHandler, so initMessageHandler has to run after this call
        // if a handler is wanted.
        cancelTimers();
        countdownTimer = new Timer();
        countdownTask = new AdViewScreenManager$5(this);
        // First run is immediate, then every 1000 ms on the Timer's own background thread.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    static void startCountdown(AdViewScreenManager manager) {
        Exist.started();
        manager.startCountdown();
    }

    /**
     * 初始化倒计时消息Handler
     */
    @SuppressLint("HandlerLeak")
    final void initMessageHandler() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        messageHandler = new AdViewScreenManager$6(this, Looper.getMainLooper());
    }

    static void skipAd(AdViewScreenManager manager) {
        Exist.started();
        manager.skipAd();
    }

    static Handler getMessageHandler(AdViewScreenManager manager) {
        Exist.started();
        return manager.messageHandler;
    }

    /**
     * 跳过
     */
    final void skipAd() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The countdown is stopped before the listener is told about the skip.
        cancelTimers();
        if (screenListener == null) {
            return;
        }
        screenListener.onAdSkipped();
    }

    /**
     * 取消倒计时
     */
    private void cancelTimers() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (messageHandler != null) {
            // Queued messages with what 101 are dropped before the handler is released.
            messageHandler.removeMessages(101);
            messageHandler = null;
        }
    }

    static void initMessageHandler(AdViewScreenManager manager) {
        Exist.started();
        manager.initMessageHandler();
    }

    /**
     * 取消超时定时
     */
    final void cancelTimeout() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (timeoutRunnable != null) {
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
                timeoutHandler = null;
            }
            timeoutRunnable = null;
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.destroy();
        releaseMainRunnable();
        cancelTimers();
        viewGroup = null;

    }

    /**
     * 取出并移除第一个备选广告源
     */
    @Override
    public Ration getRollover() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Ration ration = null;
        // Locks on the manager so that two callers cannot take the same head ration.
        synchronized (this) {
            List<Ration> rationList = rollverList;
            // A null or empty list yields null, meaning no fallback source is left.
            if (rationList == null || rollverList.size() == 0) {
                return null;
            }
            // Only the first element is taken. For example, with [A, B], A is returned with type
            // key "A_99" and the list shrinks to [B].
            Iterator<Ration> iterator = rollverList.iterator();
            if (iterator.hasNext()) {
                ration = iterator.next();
                ration.typeKey = ration.name + "_99";
                rollverList.remove(ration);
            }
        }
        return ration;
    }

    public void request(WeakReference<Context> contextRef, String key, final ViewGroup viewGroup, final View skipView, AdViewScreenListener screenListener) {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.contextRef = contextRef;
        this.viewGroup = viewGroup;
        this.key = key;
        this.skipView = skipView;

        // Wrapping registers under key, which is why the fields are assigned first.
        setScreenListener(screenListener);

        // Clears any main runnable and timeout left from an earlier request before new ones are
        // armed.
        releaseMainRunnable();
        timeoutHandler = new Handler();
        // AdViewScreenManager$1 gets the caller's original listener rather than the wrapper. It
        // runs after maxTimeoutMs unless cancelTimeout removes it first.
        timeoutRunnable = new AdViewScreenManager$1(this, screenListener);
        timeoutHandler.postDelayed(timeoutRunnable, maxTimeoutMs);

        mainHandler = new Handler(Looper.getMainLooper());
        mainScreenRunnable = new AdViewScreenManager$2(this, key, contextRef);
        // Posted rather than run inline, so the configuration work starts on the main thread
        // whatever thread called request.
        mainHandler.post(mainScreenRunnable);
    }
}
