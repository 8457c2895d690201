/*
 * Activity that shows news categories as tabs over a NoPreloadViewPager. onCreate binds the views,
 * builds the task dialog and calls initAdCode. Its reply (NewsAdActivity$4) runs loadCode, which
 * fills TogetherAdAlias and sets up the ad networks, and then loadNewsData. The news reply
 * (NewsAdActivity$5) runs initNewsData, which writes the news settings into AdInfo and builds the
 * tabs in initTab. Settings are kept in static fields of AdInfo and TogetherAdAlias, so each
 * processed reply overwrites the values from earlier ones.
 */
package com.xr.xrsdk;

import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.xr.xrsdk.adview.NoPreloadViewPager;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.common.TogetherAdAlias;
import com.xr.xrsdk.config.MarketChannelEnum;
import com.xr.xrsdk.config.TogetherAd;
import com.xr.xrsdk.entity.AdChannelCodeVO;
import com.xr.xrsdk.entity.AdChannelQueryParam;
import com.xr.xrsdk.entity.NewsCategoryInfo;
import com.xr.xrsdk.entity.SimpleNewsInfo;
import com.xr.xrsdk.entity.SimpleNewsQueryParam;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.util.AdCodeResultUtil;
import com.xr.xrsdk.util.NewsResultUtil;
import com.xr.xrsdk.util.TTAdManagerHolder;
import com.xr.xrsdk.view.NewsTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class NewsAdActivity
        extends AppCompatActivity {
    private static final String TAG = "NewsAdActivity";
    private static final String encodedStrings = "Q1NK~Q29udGVudC1UeXBl~R0RU~TmV3c0FkQWN0aXZpdHk=~YXBwbGljYXRpb24vanNvbg==~aHR0cDovL2Jvb2suc2pnZ2suY24vYm9va2FwaS9zaW1wbGVuZXdzL2ZpbmQ=~5paw6Ze75Y+C5pWw5LiN5q2j56Gu77yB~5paw6Ze75bm/5ZGK5Y+C5pWw5LiN5q2j56Gu77yB~5paw6Ze75qCP55uu5L+h5oGv5pyq6YWN572u77yB~";
    /**
     * Copied from XRNewsManager.appId in onCreate and sent in both the ad code request and the
     * news request.
     */
    private String appId;
    private String cuid;
    private Dialog dialog;
    /**
     * Category names, one per tab, appended by initTab. It is created in onCreate before any
     * request is sent, so the replies always have a list to add to.
     */
    private List<String> list;
    private Context mContext;
    /**
     * Set to the fixed title "新闻" in initTab and exposed through getNewsTitle.
     */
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
     * Posts the appId as JSON to the ad channel endpoint. The reply goes to NewsAdActivity$4,
     * which continues with loadNewsData on both of its paths.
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
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/adchannel/find", param, headers, new NewsAdActivity$4(this));
    }

    /**
     * Builds the task dialog without a title, with exit and continue buttons handled by
     * NewsAdActivity$2 and NewsAdActivity$3. The dialog is only built here, not shown; getDialog
     * exposes it to other classes.
     */
    private void initTaskDialog() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.dialog = new Dialog(this, R.style.XRTaskDialog);
        this.view = getLayoutInflater().inflate(R.layout.xr_ui_task_dialog, null);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        // The window feature must be requested before setContentView; requesting it afterwards
        // makes the framework throw.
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
        // The ids are read once here, so later changes to the XRNewsManager fields do not reach
        // this instance.
        this.appId = XRNewsManager.appId;
        this.cuid = XRNewsManager.cuid;
        this.newsTitlebar = (NewsTitleBar) findViewById(R.id.newsTitlebar);
        this.newsTitlebar.getIv_back().setOnClickListener(new NewsAdActivity$1(this));
        initTaskDialog();
        // Only exceptions thrown while sending the request are caught here; errors in the reply
        // are handled in NewsAdActivity$4.
        try {
            initAdCode();
        } catch (Exception e) {
            Log.e("NewsAdActivity", "加载新闻数据失败" + e.getMessage());
        }
    }

    /**
     * Static accessors let the separate callback classes reach this activity's private fields and
     * methods.
     */
    static Dialog getDialog(NewsAdActivity activity) {
        return activity.dialog;
    }

    static Context getContext(NewsAdActivity activity) {
        return activity.mContext;
    }

    static void loadNewsData(NewsAdActivity activity) {
        activity.loadNewsData();
    }

    static void loadCode(NewsAdActivity activity, String response) {
        activity.loadCode(response);
    }

    static void initNewsData(NewsAdActivity activity, String response) {
        activity.initNewsData(response);
    }

    static List getList(NewsAdActivity activity) {
        return activity.list;
    }

    static String getNewsTitle(NewsAdActivity activity) {
        return activity.newsTitle;
    }

    static TabLayout getTabLayout(NewsAdActivity activity) {
        return activity.tabLayout;
    }

    /**
     * Ad flags and detail URLs go to AdInfo before the tabs are built, so the news pages read them.
     * Only code 200 counts.
     */
    private void initNewsData(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Gson returns null for an empty body, so the getCode call below would throw;
        // NewsAdActivity$5 catches and logs that exception.
        NewsResultUtil newsResultUtil = new Gson().fromJson(response, NewsResultUtil.class);
        if (!Integer.valueOf(200).equals(newsResultUtil.getCode())) {
            Log.e("NewsAdActivity", "新闻参数不正确！");
            return;
        }
        SimpleNewsInfo simpleNewsInfo = newsResultUtil.getResult();
        if (simpleNewsInfo == null) {
            Log.e("NewsAdActivity", "新闻参数不正确！");
            return;
        }
        AdInfo.SDK_NEWS_DETAIL_DOMAIN = simpleNewsInfo.getUrl();
        AdInfo.SDK_NEWS_DETAIL_URLKEY = simpleNewsInfo.getUrlKey();
        AdInfo.SDK_NEWS_DETAIL_API_URL = simpleNewsInfo.getApiUrl();
        AdInfo.REWARD_TIME = simpleNewsInfo.getRewardTime();
        // A flag is on only for the value 1; any other value, including 0, turns it off.
        AdInfo.IS_SDK = 1 == simpleNewsInfo.getIsSdk();
        AdInfo.IS_REWARD = 1 == simpleNewsInfo.getIsReward();
        // Categories may be null or empty. initTab still installs the adapter in that case, just
        // with no categories in the list.
        initTab(simpleNewsInfo.getCategorys());
    }

    /**
     * Appends each category name to the list in server order, then installs the pager adapter and
     * links the TabLayout to the pager.
     */
    private void initTab(List<NewsCategoryInfo> categories) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (categories != null && !categories.isEmpty()) {
            for (NewsCategoryInfo category : categories) {
                list.add(category.getCategory());
            }
        } else {
            Log.e("NewsAdActivity", "新闻栏目信息未配置！");
        }
        this.newsTitle = "新闻";
        // 不预加载相邻页
        this.viewPager.setOffscreenPageLimit(0);
        this.viewPager.setAdapter(new NewsAdActivity$6(this, getSupportFragmentManager()));
        // This must follow setAdapter, because setupWithViewPager builds the tabs from the
        // adapter's page titles.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * initOceanAdMobSetting runs first: it gives TogetherAd the context that the next calls use.
     */
    private void initTogetherAD() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        new TogetherAd()
                .initOceanAdMobSetting(this.mContext, TogetherAdAlias.CSJ_APP_ID, getString(R.string.app_name))
                .initTencentSetting(TogetherAdAlias.GDT_APP_ID, MarketChannelEnum.GDT, false)
                .setWeight(TogetherAdAlias.GDT_APP_WEIGHT, TogetherAdAlias.CSJ_APP_WEIGHT);
        // The permission request goes through TTAdManagerHolder with the activity as context,
        // after the networks have been configured.
        TTAdManagerHolder.get().requestPermissionIfNecessary(this.mContext);
    }

    /**
     * Fills the CSJ and GDT code maps from a code-200 reply with codes, then sets up the networks.
     */
    private void loadCode(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AdCodeResultUtil adCodeResultUtil = new Gson().fromJson(response, AdCodeResultUtil.class);
        List<AdChannelCodeVO> result = adCodeResultUtil.getResult();
        // Example: a code of 200 with an empty result list is rejected in the same way as a
        // non-200 code, and initTogetherAD is then not run.
        if (!Integer.valueOf(200).equals(adCodeResultUtil.getCode()) || result == null || result.isEmpty()) {
            Log.e("NewsAdActivity", "广告参数不正确！");
            return;
        }
        // Channels other than CSJ and GDT are skipped. If one channel has several entries, the app
        // id and weight of the last entry are kept. Each code type adds its own map entry, and a
        // repeated code type keeps the last code id.
        for (AdChannelCodeVO code : result) {
            if ("CSJ".equals(code.getChannel())) {
                TogetherAdAlias.CSJ_APP_ID = code.getChannelAppId();
                TogetherAdAlias.CSJ_APP_WEIGHT = code.getChannelWeight();
                TogetherAdAlias.idMapCsj.put(code.getCodeType(), code.getCodeId());
            } else if ("GDT".equals(code.getChannel())) {
                TogetherAdAlias.GDT_APP_ID = code.getChannelAppId();
                TogetherAdAlias.GDT_APP_WEIGHT = code.getChannelWeight();
                TogetherAdAlias.idMapGdt.put(code.getCodeType(), code.getCodeId());
            }
        }
        // Runs after the loop, so the ids and weights that initTogetherAD reads are already filled
        // in.
        initTogetherAD();
    }

    /**
     * Posts the appId as JSON to the news endpoint. NewsAdActivity$5 passes the reply on to
     * initNewsData.
     */
    private void loadNewsData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        SimpleNewsQueryParam newsQueryParam = new SimpleNewsQueryParam();
        newsQueryParam.setAppId(appId);
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/simplenews/find", new Gson().toJson(newsQueryParam), headers, new NewsAdActivity$5(this));
    }
}
