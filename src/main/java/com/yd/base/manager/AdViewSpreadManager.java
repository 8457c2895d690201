/*
 * Runs a spread ad inside a RelativeLayout supplied by the caller. request stores the options and
 * wraps the listener. It builds the ad view group and a rounded skip button through initView,
 * starts a countdown Timer 1500 ms later, and posts the AdViewSpreadManager$1 runnable to the main
 * looper. The countdown runs AdViewSpreadManager$3 once per second, and updateSkipText shows the
 * remaining seconds on the skip button. After destroy sets destroyed, initTickHandler,
 * openSkipView, updateSkipText and addAdLabel return early, and closeSkipView only cancels timers.
 * Static bridges give the numbered inner classes access to private members.
 */
package com.yd.base.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.common.rest.AdHttpUtils;
import com.yd.config.utils.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Fd7a7da1f;

public class AdViewSpreadManager extends AdViewManager {

    //------------------------------------------------------------- 变量 Start ------------------------------------------------------------

    // 广告布局ViewGroup
    public ViewGroup viewGroup;
    // 跳过按钮View
    public TextView skipView;
    // 跳过按钮可见性
    private int skipVisibility;
    // 跳过按钮对齐方式数组
    private int[] skipAlignRules;
    // 跳过按钮 margins
    private int[] skipMargins;
    // 跳过按钮监听
    public View.OnClickListener skipClickListener;
    // 倒计时秒数
    public int countdownSeconds;

    //---------------------------------------------------------- 变量 End -----------------------------------------------------------


    //---------------------------------------------------------- 其他 Start ----------------------------------------------------------

    Handler messageHandler;
    /**
     * Non-null means a countdown is scheduled. initTickHandler schedules only while this is null,
     * so repeated calls start at most one timer.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * The caller's layout from request. initView clears all its children before adding the ad view
     * group and the skip button.
     */
    private RelativeLayout container;

    /**
     * Holds the AdViewSpreadManager$2 wrapper, not the caller's listener.
     */
    AdViewSpreadListener spreadListener;

    /**
     * Set only in destroy. request does not clear it, so the methods guarded by it stay inert
     * afterwards.
     */
    boolean destroyed = false;

    //---------------------------------------------------------- 其他 End ------------------------------------------------------------

    public AdViewSpreadManager() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }


    // ------------------------------------------ 开屏相关方法 ------------------------------------------

    // 启动跳过倒计时
    @SuppressLint("HandlerLeak")
    public void initTickHandler(long delay) {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (destroyed) {
            return;
        }
        // An existing task is reused, but it is scheduled only together with a new Timer. A
        // cancelled TimerTask cannot be scheduled again, which is why cancelTickTimer nulls both
        // fields.
        if (countdownTask == null) {
            countdownTask = new AdViewSpreadManager$3(this);
        }
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            // First tick comes after delay ms, then one every 1000 ms. request passes 1500 and
            // openSkipView passes 0.
            countdownTimer.schedule(countdownTask, delay, 1000);
        }
    }

    // 取消开屏计时
    public void cancelTickTimer() {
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
            // Queued messages with what 111 are dropped before the handler is released.
            messageHandler.removeMessages(111);
            messageHandler = null;
        }
    }

    /**
     * Returns the handler it stored, so a caller can assign and use it in one expression.
     */
    static Handler setMessageHandler(AdViewSpreadManager manager, Handler handler) {
        Exist.started();
        manager.messageHandler = handler;
        return handler;
    }

    static Handler getMessageHandler(AdViewSpreadManager manager) {
        Exist.started();
        return manager.messageHandler;
    }

    /**
     * 显示跳过按钮
     */
    public void openSkipView() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (destroyed) {
            return;
        }
        if (skipView != null) {
            // The countdown starts only when a hidden button turns visible. If a timer is already
            // running, initTickHandler(0) does nothing.
            if (skipView.getVisibility() != View.VISIBLE) {
                initTickHandler(0);
                skipView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关闭 跳过按钮
     */
    public void closeSkipView() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Timers are cancelled even after destroy; only the view change is skipped.
        cancelTickTimer();
        if (destroyed) {
            return;
        }
        if (skipView != null) {
            skipView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新跳过文字
     *
     * @param updateSeconds 剩余秒数
     */
    private void updateSkipText(int updateSeconds) {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (destroyed) {
            return;
        }
        if (skipView == null) {
            return;
        }
        // The click listener is set again on every update, not only in initView.
        if (skipClickListener != null) {
            skipView.setOnClickListener(skipClickListener);
        }
        // The system language picks Chinese or English skip text. The seconds are shown in red and
        // the label in white.
        String strFormat = "zh-CN".equals(DeviceUtil.getSysLanguage()) ? "<font color='#df112a'>%s</font><font color='#ffffff'>| 跳过</font>" : "<font color='#df112a'>%s</font><font color='#ffffff'>| Skip</font>";
        // For 3 seconds, %s becomes "3s ", giving a red "3s " followed by a white "| Skip" in
        // English.
        Spanned text = Html.fromHtml(String.format(strFormat, updateSeconds + "s "));
        skipView.setText(text);
    }

    static void updateSkipText(AdViewSpreadManager manager, int updateSeconds) {
        Exist.started();
        manager.updateSkipText(updateSeconds);
    }

    /**
     * 设置开屏监听
     */
    private void setSpreadListener(AdViewSpreadListener spreadListener0) {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Registered under key with "_spread", so key must already be set, as request does before
        // calling this.
        this.spreadListener = new AdViewSpreadManager$2(this, spreadListener0);
        setAdListener(key, "_spread", this.spreadListener);

    }

    static AdViewSpreadListener getSpreadListener(AdViewSpreadManager manager) {
        Exist.started();
        return manager.spreadListener;
    }

    /**
     * 添加广告标识
     */
    final void addAdLabel() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (destroyed) {
            return;
        }
        // Builds a 20 by 20 dp "AD" label for the container's bottom-right corner, with faint
        // white text on a nearly transparent grey background.
        int w = DeviceUtil.dip2px(20);
        int h = DeviceUtil.dip2px(20);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        TextView adLabel = new TextView(contextRef.get());
        adLabel.setLayoutParams(lp);
        adLabel.setTextSize(10);
        adLabel.setGravity(Gravity.CENTER);
        adLabel.setText("AD");
        adLabel.setTextColor(Color.parseColor("#33ffffff"));
        adLabel.setBackgroundColor(Color.parseColor("#114e4e4e"));
        // Without a container the label is built but never attached.
        if (container != null) {
            container.addView(adLabel);
        }

    }

    static void addAdLabel(AdViewSpreadManager manager) {
        Exist.started();
        manager.addAdLabel();
    }

    // ------------------------------------------ 开屏相关方法End ------------------------------------------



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
        RelativeLayout.LayoutParams adLabelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLabelLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adLabelLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adLabel.setLayoutParams(adLabelLp);
        String url = "http://static.adlabel.example/ad.png";
        // The label image is fetched asynchronously, and AdViewSpreadManager$4 receives the
        // ImageView to fill.
        AdHttpUtils.getInstance().doGet(url, new AdViewSpreadManager$4(this, adLabel));
        rl.addView(adLabel);
        return rl;
    }

    static View createAdLayout(AdViewSpreadManager manager, Context context, View view) {
        Exist.started();
        return manager.createAdLayout(context, view);
    }


    /**
     * 取消计时并移除主线程Runnable
     */
    private void releaseMainRunnable() {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Stops the countdown together with the main runnable.
        cancelTickTimer();
        if (mainScreenRunnable != null) {
            if (mainHandler != null) {
                mainHandler.removeCallbacks(mainScreenRunnable);
                mainHandler = null;
            }
            mainScreenRunnable = null;
        }
    }


    /**
     * 初始化开屏主布局
     */
    public void initView(final Context context) {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A fresh view group fills the container on each call. An id is generated only on API 17
        // and later, where View.generateViewId exists.
        viewGroup = new RelativeLayout(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            viewGroup.setId(View.generateViewId());
        }
        ViewGroup.LayoutParams adLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewGroup.setLayoutParams(adLp);
        // Drops any earlier ad view and skip button, so initView can run again on the same
        // container.
        container.removeAllViews();
        container.addView(viewGroup);

        skipView = new TextView(context);
        // The skip button is 70 by 24 dp.
        RelativeLayout.LayoutParams skipViewLp = new RelativeLayout.LayoutParams(DeviceUtil.dip2px(70), DeviceUtil.dip2px(24));
        // The caller's align rules replace the default top-right placement entirely, and an empty
        // array counts as none.
        if (skipAlignRules != null && skipAlignRules.length > 0) {
            for (int rule : skipAlignRules) {
                skipViewLp.addRule(rule);
            }
        } else {
            skipViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            skipViewLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        // Only an array of exactly four values is used, as left, top, right and bottom in dp. Any
        // other length falls back to the default.
        if (skipMargins != null && skipMargins.length == 4) {
            skipViewLp.setMargins(DeviceUtil.dip2px(skipMargins[0]), DeviceUtil.dip2px(skipMargins[1]), DeviceUtil.dip2px(skipMargins[2]), DeviceUtil.dip2px(skipMargins[3]));
        } else {
            // Default margins: if dip2px(10) is 20, the top margin is (int)(2.5 * 20) = 50 and the
            // right margin is (int)(1.5 * 20) = 30.
            double margin = DeviceUtil.dip2px(10);
            skipViewLp.setMargins(0, (int) (2.5 * margin), (int) (1.5 * margin), 0);
        }
        skipView.setLayoutParams(skipViewLp);
        skipView.setTextSize(12);
        skipView.setGravity(Gravity.CENTER);
        // Eight radii give x/y pairs for the four corners. With no inset and no inner radii, the
        // result is one filled rounded rectangle.
        float innerR = DeviceUtil.dip2px(15);
        float outerR = 0 + innerR;
        float[] outerRadius = new float[8];
        float[] innerRadius = new float[8];
        for (int i = 0; i < 8; i++) {
            outerRadius[i] = outerR;
            innerRadius[i] = innerR;
        }
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
        // Black at about half opacity.
        int color = Color.parseColor("#80000000");
        drawable.getPaint().setColor(color);

        // setBackground exists from API 16. Older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            skipView.setBackground(drawable);
        } else {
            skipView.setBackgroundDrawable(drawable);
        }

        // Uses the visibility given to request. openSkipView later starts the countdown when it
        // turns a hidden button visible.
        skipView.setVisibility(skipVisibility);

        // Placeholder text shown until the first updateSkipText.
        skipView.setText("跳过");
        skipView.setTextColor(Color.parseColor("#ffffff"));
        if (skipClickListener != null) {
            skipView.setOnClickListener(skipClickListener);
        }
        container.addView(skipView);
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
        // Set before teardown, so callbacks that check destroyed stop acting from this point.
        this.destroyed = true;
        super.destroy();
        releaseMainRunnable();
        container = null;
        viewGroup = null;
        skipView = null;
        skipClickListener = null;
        // The options go back to their defaults: a visible skip button and a five-second
        // countdown.
        skipVisibility = View.VISIBLE;
        countdownSeconds = 5;

    }


    public void request(WeakReference<Context> contextRef, String key, RelativeLayout container, int skipVisibility, final int countdownSeconds, View.OnClickListener skipClickListener, AdViewSpreadListener spreadListener, int[] alignRules, int[] margins) {
        if (this == null) {
            Fd7a7da1f.access$0();
        }
        Exist.started();

        this.contextRef = contextRef;
        this.container = container;
        this.key = key;
        this.skipClickListener = skipClickListener;
        this.skipVisibility = skipVisibility;
        this.countdownSeconds = countdownSeconds;
        this.skipAlignRules = alignRules;
        this.skipMargins = margins;
        // A zero or negative value falls back to 5; for example, passing 0 or -3 gives 5.
        if (this.countdownSeconds <= 0) {
            this.countdownSeconds = 5;
        }

        setSpreadListener(spreadListener);

        // Needs container, which was assigned above, and a context still held by contextRef.
        initView(this.contextRef.get());

        // releaseMainRunnable cancels any earlier countdown and nulls the timer, so the
        // initTickHandler call that follows can create a fresh one. In the reverse order, the new
        // timer would be cancelled at once.
        releaseMainRunnable();
        initTickHandler(1500);

        mainHandler = new Handler(Looper.getMainLooper());
        mainScreenRunnable = new AdViewSpreadManager$1(this, key, contextRef);
        // Posted to the main looper, so the configuration request starts on the main thread.
        mainHandler.post(mainScreenRunnable);
    }
}
