package com.xr.xrsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.security.inner.enhance.CallDispatcher;
import com.xr.xrsdk.adview.NoPreloadViewPager;
import com.xr.xrsdk.entity.AdChannelQueryParam;
import com.xr.xrsdk.entity.NewsCategoryInfo;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.view.NewsTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * News screen with tabs and a pager. The ad channel config is fetched first; NewsAdActivity$4 then
 * loads the news data whether that fetch succeeds or fails.
 */
public class NewsAdActivity
        extends AppCompatActivity {
    private static final String TAG = "NewsAdActivity";
    private static final String encodedStrings = "Q1NK~Q29udGVudC1UeXBl~R0RU~TmV3c0FkQWN0aXZpdHk=~YXBwbGljYXRpb24vanNvbg==~aHR0cDovL2Jvb2suc2pnZ2suY24vYm9va2FwaS9zaW1wbGVuZXdzL2ZpbmQ=~5paw6Ze75Y+C5pWw5LiN5q2j56Gu77yB~5paw6Ze75bm/5ZGK5Y+C5pWw5LiN5q2j56Gu77yB~5paw6Ze75qCP55uu5L+h5oGv5pyq6YWN572u77yB~";
    private String appId;
    private String cuid;
    private Dialog dialog;
    private List<String> list;
    private Context mContext;
    private String newsTitle;
    private NewsTitleBar newsTitlebar;
    private TabLayout tabLayout;
    private View view;
    private NoPreloadViewPager viewPager;

    public NewsAdActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    /**
     * Posts only appId as JSON. appId must already be copied from XRNewsManager, so this runs
     * after onCreate sets it.
     */
    private void initAdCode() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        Gson gson = new Gson();
        AdChannelQueryParam adQueryParam = new AdChannelQueryParam();
        adQueryParam.setAppId(appId);
        String param = gson.toJson(adQueryParam);
        UrlHttpUtil.postJson("http://news-api.example/bookapi/adchannel/find", param, headers, new NewsAdActivity$4(this));
    }

    private void initTaskDialog() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The dialog is built once per onCreate and reused by its two buttons.
        this.dialog = new Dialog(this, R.style.XRTaskDialog);
        this.view = getLayoutInflater().inflate(R.layout.xr_ui_task_dialog, null);
        // Feature 1 is no-title. It must be requested before setContentView, or Android throws.
        this.dialog.requestWindowFeature(1);
        this.dialog.setContentView(this.view);
        this.view.findViewById(R.id.tv_exit).setOnClickListener(new NewsAdActivity$2(this));
        this.view.findViewById(R.id.tv_goon).setOnClickListener(new NewsAdActivity$3(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView below.
        supportRequestWindowFeature(1);
        this.mContext = this;
        try {
            setContentView(R.layout.xr_news_ad_activity);
        } catch (Exception exception) {
            Log.e("NewsAdActivity", "");
        }
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        this.viewPager = (NoPreloadViewPager) findViewById(R.id.viewPager);
        list = new ArrayList<>();
        // appId and cuid are copied from XRNewsManager statics here, before initAdCode reads
        // appId.
        this.appId = XRNewsManager.appId;
        this.cuid = XRNewsManager.cuid;
        this.newsTitlebar = (NewsTitleBar) findViewById(R.id.newsTitlebar);
        this.newsTitlebar.getIv_back().setOnClickListener(new NewsAdActivity$1(this));
        initTaskDialog();
        // Errors while building or posting the ad request are logged, and onCreate still finishes.
        try {
            initAdCode();
        } catch (Exception e) {
            Log.e("NewsAdActivity", "加载新闻数据失败" + e.getMessage());
        }
    }

    /**
     * Each accessor forwards its arguments to CallDispatcher. The cast requires the dispatcher to
     * return that type or null; otherwise a ClassCastException is thrown at the call site.
     */
    static Dialog access$000(NewsAdActivity activity) {
        return (Dialog) CallDispatcher.dispatchForResult(50332887, activity);
    }

    static Context access$100(NewsAdActivity activity) {
        return (Context) CallDispatcher.dispatchForResult(50332888, activity);
    }

    static void access$200(NewsAdActivity activity) {
        CallDispatcher.dispatch(50332889, activity);
    }

    static void access$300(NewsAdActivity activity, String response) {
        CallDispatcher.dispatch(50332890, activity, response);
    }

    static void access$400(NewsAdActivity activity, String response) {
        CallDispatcher.dispatch(50332891, activity, response);
    }

    static List access$500(NewsAdActivity activity) {
        return (List) CallDispatcher.dispatchForResult(50332892, activity);
    }

    static String access$600(NewsAdActivity activity) {
        return (String) CallDispatcher.dispatchForResult(50332893, activity);
    }

    static TabLayout access$700(NewsAdActivity activity) {
        return (TabLayout) CallDispatcher.dispatchForResult(50332894, activity);
    }

    /**
     * These private methods also forward to CallDispatcher, passing this instance first.
     */
    private void initNewsData(String response) {
        CallDispatcher.dispatch(50332895, this, response);
    }

    private void initTab(List<NewsCategoryInfo> categories) {
        CallDispatcher.dispatch(50332896, this, categories);
    }

    private void initTogetherAD() {
        CallDispatcher.dispatch(50332897, this);
    }

    private void loadCode(String response) {
        CallDispatcher.dispatch(50332898, this, response);
    }

    private void loadNewsData() {
        CallDispatcher.dispatch(50332899, this);
    }
}
