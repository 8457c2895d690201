/*
 * Presenter for the idiom task screen. initData reads the total count from the intent, sets up the
 * scrolling header, creates the demo and panel adapters on four-column grids, and requests idiom
 * data. Replies are fed to loadIdiomInfo, which sets the background and count text, fills both
 * adapters, wires key, description and help listeners, and starts a native or template ad. Ad
 * results come back through loadNativeAd, and a correct answer triggers requestVideoReport. The
 * adapters are shared state and must exist before any idiom data arrives.
 */
package com.yd.task.idiom.presenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.base.BaseActivity;
import com.yd.base.base.Presenter;
import com.yd.base.http.BaseHttpDataStorage;
import com.yd.base.pojo.AdPoJo;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.GridSpacingItemDecoration;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.base.widget.slide.YdSlideScrollView;
import com.yd.common.pojo.YdNativePojo;
import com.yd.task.idiom.R;
import com.yd.task.idiom.adapter.IdiomDemoAdapter;
import com.yd.task.idiom.adapter.IdiomPanelAdapter;
import com.yd.task.idiom.helper.IdiomHttpDataStorage;
import com.yd.task.idiom.pojo.EventSuccessPoJo;
import com.yd.task.idiom.pojo.IdiomDemoPoJo;
import com.yd.task.idiom.pojo.IdiomPoJo;
import com.yd.task.idiom.pojo.IdiomResponsePoJo;
import com.yd.task.idiom.view.IdiomView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 成语任务
 */
public class IdiomPresenter extends Presenter<IdiomView> {
    /**
     * 总数目
     */
    int totalNumber;


    /**
     * 成语
     */
    private IdiomPanelAdapter idiomPanelAdapter;

    /**
     * 演示数据
     */
    private IdiomDemoAdapter idiomDemoAdapter;


    /**
     * 加载成语信息
     *
     * @param idiomResponsePoJo 成语信息
     */
    final void loadIdiomInfo(IdiomResponsePoJo idiomResponsePoJo) {
        EventSuccessPoJo eventSuccessPoJo = new EventSuccessPoJo();

        // 剩余的题数
        int idiomRemainNumber = idiomResponsePoJo.idiomRemainNumber;
        String backgroundImg = idiomResponsePoJo.backgroundImg;
        // 任务id
        String taskId = mActivity.getIntent().getStringExtra("M$DU2eJu9[XV");

        ImageView headImageView = mActivity.findViewById(R.id.bg_iv);
        ImageLoadManager.getInstance().loadImage(backgroundImg, headImageView);


        eventSuccessPoJo.tip = idiomResponsePoJo.activityHelp;
        eventSuccessPoJo.idiomResponsePoJo = idiomResponsePoJo;

        // 刷新剩余题目
        getView().headTextView().setText("今日累计答对 " + idiomRemainNumber + " 次");

        IdiomPoJo idiomPoJo = idiomResponsePoJo.idiomPoJo;
        // With no idiom the adapters keep their previous contents, no listeners are rebound and no
        // ad is requested.
        if (idiomPoJo == null) {
            return;
        }
        String idiomId = idiomPoJo.id;
        // 成语的关键key
        String key = idiomPoJo.key;

        // 面板
        List<String> tempList = idiomPoJo.keys;

        // 按4个字分配演示数据
        List<IdiomDemoPoJo> demoList = idiomPoJo.allotDemoData(4);

        // 演示数据
        idiomDemoAdapter.setData(demoList);
        // 面板
        idiomPanelAdapter.setData(tempList);
        // 成功后显示的数据
        idiomPanelAdapter.setSuccessData(key);
        // 注册事件
        idiomPanelAdapter.setKeyListener(new IdiomKeyListener(this, taskId, idiomId));

        // 描述
        getView().descTextView().setOnClickListener(new IdiomDescClickListener(this, eventSuccessPoJo));

        // 帮助
        mActivity.findViewById(R.id.help_tv).setOnClickListener(new IdiomHelpClickListener(this, eventSuccessPoJo));


        AdPoJo adPoJo = idiomResponsePoJo.adPoJo;
        // No ad info means no ad request; the idiom itself is already loaded at this point.
        if (adPoJo == null) {
            return;
        }
        String nativeMedia = adPoJo.nativeMedia;
        String nativeTemplateMedia = adPoJo.nativeTemplateMedia;
        // 优先加载原生广告，没有时再加载模板广告
        if (!TextUtils.isEmpty(nativeMedia)) {
            // A non-empty native code wins; the template code is used only when the native one is
            // empty, and neither request is made if both are empty.
            requestNativeAD(nativeMedia);
        } else if (!TextUtils.isEmpty(nativeTemplateMedia)) {
            requestNativeTemplateAD(nativeTemplateMedia);
        }
    }

    /**
     * 显示广告信息
     *
     * @param ydNativePojo 显示广告信息
     */
    final void loadNativeAd(YdNativePojo ydNativePojo) {
        // Fills the ad views from a native ad result; each view is updated only if its value is
        // non-empty, so empty fields leave earlier content in place.
        final String iconUrl = ydNativePojo.iconUrl;
        final String imgUrl = ydNativePojo.imgUrl;
        final String title = ydNativePojo.title;
        final String desc = ydNativePojo.desc;
        final String btnText = ydNativePojo.btnText;

        WeakReference<BaseActivity> weakReference = new WeakReference<>(mActivity);
        // Bails out when mActivity is null, before any view is touched.
        if (weakReference.get() == null) {
            return;
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoadManager.getInstance().loadImage(ydNativePojo.iconUrl, getView().adIconImageView());
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoadManager.getInstance().loadImage(ydNativePojo.imgUrl, getView().adImageView());
        }
        if (!TextUtils.isEmpty(title)) {
            getView().adTitleTextView().setText(String.valueOf(ydNativePojo.title));
        }
        if (!TextUtils.isEmpty(desc)) {
            getView().adDescTextView().setText(String.valueOf(ydNativePojo.desc));
        }
        if (!TextUtils.isEmpty(btnText)) {
            getView().adButton().setText(String.valueOf(ydNativePojo.btnText));
        }
    }

    /**
     * Fetches idiom data for the task id in the intent and totalNumber set in initData; the reply
     * goes to IdiomInfoListener.
     */
    final void requestIdiomInfo() {
        // 任务id
        String taskId = mActivity.getIntent().getStringExtra("M$DU2eJu9[XV");

        IdiomHttpDataStorage.getInstance().requestIdiomInfo(taskId, totalNumber, new IdiomInfoListener(this));
    }

    @Override
    public void initData() {
        // 总数目
        totalNumber = mActivity.getIntent().getIntExtra("R%6qQ=KMeG9B", 0);

        // The progress bar is shown before the first request; the listeners hide it.
        showProgressBar(true);

        // 头部初始化
        initHead(getView().scrollView(), getView().titleTextView());

        // Adapters are created before requestIdiomInfo, because loadIdiomInfo writes to them as
        // soon as data arrives.
        idiomDemoAdapter = new IdiomDemoAdapter();
        idiomPanelAdapter = new IdiomPanelAdapter();
        // 演示
        RecyclerView demoRecyclerView = mActivity.findViewById(R.id.demo_rv);
        // 面板
        RecyclerView panelRecyclerView = mActivity.findViewById(R.id.panel_rv);

        // Both grids have four columns; the demo grid uses spacing 20 and the panel grid spacing
        // 30.
        setGridLayoutManager(20, demoRecyclerView, idiomDemoAdapter);
        setGridLayoutManager(30, panelRecyclerView, idiomPanelAdapter);
        // 初始化广告
        initAd();

        requestIdiomInfo();
    }

    public void initHead(YdSlideScrollView ydSlideScrollView, final TextView titleTextView) {
        // Header setup is skipped if either view is null.
        if (ydSlideScrollView != null && titleTextView != null) {
            // "#00000000" is fully transparent, so the topic root layout shows what lies behind
            // it.
            mActivity.getTopicRootLinearLayout().setBackgroundColor(Color.parseColor("#00000000"));

            // IdiomScrollListener gets the title view so scrolling can drive the title's
            // appearance.
            ydSlideScrollView.setOnScrollListener(new IdiomScrollListener(this, titleTextView));
        }
    }

    /**
     * 设置
     *
     * @param offset 偏移值
     */
    void setGridLayoutManager(int offset, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Span count 4 matches the four columns in GridSpacingItemDecoration below.
        IdiomLayoutManager mLayoutManager = new IdiomLayoutManager(this, recyclerView.getContext(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        // The false argument sets GridSpacingItemDecoration's edge-spacing option off.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, offset, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Left empty; initData still calls it before the first request.
     */
    private void initAd() {
    }

    /**
     * 加载原生广告
     */
    private void requestNativeAD(String codeId) {

        // An empty code id sends no request and registers no listener.
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        getAdManager().requestNative(mActivity, codeId);
        // The listener is registered after requestNative is called, and IdiomNativeListener
        // receives the result.
        getAdManager().setOnNativeListener(new IdiomNativeListener(this));
    }

    /**
     * 加载原生模板广告
     */
    private void requestNativeTemplateAD(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        // With a density of 2, padding is 4px and offset is 32 + 4 = 36px, so 72px is passed below
        // as the width to subtract.
        int padding = DensityUtils.dip2px(2);
        // 容器四周内边距为2dp，宽度再扣除两侧16dp的边距
        int offset = DensityUtils.dip2px(16) + padding;
        // Applies the 2dp padding on all four sides of the container before the template is
        // requested into it.
        getView().containerRelativeLayout().setPadding(padding, padding, padding, padding);
        // 按1.32的宽高比渲染模板
        getAdManager().requestNativeTemplate(getView().containerRelativeLayout(),
                codeId,
                offset * 2,
                1.32f);

        // IdiomNativeTemplateListener receives the template ad result.
        getAdManager().setOnNativeTemplateListener(new IdiomNativeTemplateListener(this));
    }


    /**
     * 上报完成信息
     */
    final void requestVideoReport(String realReward) {
        // The reward comes from the intent and falls back to 404 when the extra is absent.
        int reward = mActivity.getIntent().getIntExtra("u3QY$4LLf$qH", 404);

        // The task id goes as task_id, which the report is credited to.
        BaseHttpDataStorage.getInstance().requestCompleteReport(0,
                realReward,
                reward,
                null,
                null,
                new IdiomReportListener(this));
    }

    /**
     * 当前页面
     */
    BaseActivity activity() {
        // Exposes mActivity to listeners in this package, such as IdiomAnswerListener for showing
        // its dialog.
        return mActivity;
    }

    /**
     * Does nothing on destroy; no cleanup is done here.
     */
    @Override
    public void destroy() {
    }
}
