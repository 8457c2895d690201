/*
 * Fetches ad-channel settings and then news settings from the server, and builds one tab per news
 * category, each page a NewsFragment. onCreateView takes appId from XRNewsManager and starts
 * initAdCode. Its callback moves on to loadNewsData on failure as on success, so news loads even
 * when ad setup fails. A good ad reply fills TogetherAdAlias static fields and configures
 * TogetherAd and TTAdManagerHolder. The news reply writes static fields on AdInfo, then initTab
 * fills list and wires the pager to the tab bar. Exceptions at each step are logged, not rethrown.
 */
package com.xr.xrsdk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.xr.xrsdk.NewsFragment;
import com.xr.xrsdk.R;
import com.xr.xrsdk.XRNewsManager;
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
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.util.AdCodeResultUtil;
import com.xr.xrsdk.util.NewsResultUtil;
import com.xr.xrsdk.util.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsAdFragment extends Fragment {

    private static final String TAG = "NewsAdFragment";
    TabLayout tabLayout;
    private NoPreloadViewPager viewPager;
    /**
     * Category names in server order. The adapter's getItem, getCount and getPageTitle all read
     * this one list, so index i is both tab i and page i.
     */
    List<String> list;

    private String appId;
    private String cuid;
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xr_news_ad_fragment, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);

        viewPager = view.findViewById(R.id.viewPager);

        // A fresh list for each created view, so categories from an earlier view are not added
        // twice.
        list = new ArrayList<>();

        appId = XRNewsManager.appId;
        cuid = XRNewsManager.cuid;

        try {
            // Kept for initTogetherAD, which runs later from the ad callback and passes it to
            // TogetherAd and TTAdManagerHolder.
            mContext = getActivity();
        } catch (Exception e) {
            Log.e(TAG, "加载view失败" + e.getMessage());
        }

        try {
            initAdCode();
        } catch (Exception e) {
            Log.e(TAG, "加载新闻数据失败" + e.getMessage());
        }

        return view;
    }

    /**
     * Posts the appId as JSON to the ad-channel endpoint. On success loadCode runs first in its
     * own try block, so an error while parsing ad codes cannot stop the news request that follows.
     */
    private void initAdCode() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        Gson gson = new Gson();
        AdChannelQueryParam adChannelQueryParam = new AdChannelQueryParam();
        adChannelQueryParam.setAppId(appId);

        String body = gson.toJson(adChannelQueryParam);

        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/adchannel/find", body, headers, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int code, String errorMessage) {
                Log.e(TAG, "加载AD code数据失败:" + errorMessage);
                try {
                    loadNewsData();
                } catch (Exception e) {
                    Log.e(TAG, "初始化新闻数据失败" + e.getMessage());
                }
            }

            @Override
            public void onResponse(String response) {

                try {
                    loadCode(response);
                } catch (Exception e) {
                    Log.e(TAG, "初始化新闻广告数据失败" + e.getMessage());
                }

                try {
                    loadNewsData();
                } catch (Exception e) {
                    Log.e(TAG, "初始化新闻数据失败" + e.getMessage());
                }
            }
        });


    }

    /**
     * Posts the appId to the news endpoint. Only a response is acted on; a failure is just logged,
     * and the pager then never gets an adapter.
     */
    final void loadNewsData() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        Gson gson = new Gson();
        SimpleNewsQueryParam newsQueryParam = new SimpleNewsQueryParam();
        newsQueryParam.setAppId(appId);

        String body = gson.toJson(newsQueryParam);

        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/simplenews/find", body, headers, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int code, String errorMessage) {
                Log.e(TAG, "加载新闻数据失败:" + errorMessage);
            }

            @Override
            public void onResponse(String response) {
                try {
                    initNewsData(response);
                } catch (Exception e) {
                    Log.e(TAG, "加载新闻数据失败" + e.getMessage());
                }
            }
        });
    }

    /**
     * Stops unless the code equals 200 and the result list is non-empty; a null code also fails
     * the equals check. A null or unparsable reply throws here, which the caller catches and logs.
     */
    final void loadCode(String json) {

        Gson gson = new Gson();
        AdCodeResultUtil adCodeResultUtil = gson.fromJson(json, AdCodeResultUtil.class);
        Integer code = adCodeResultUtil.getCode();
        Integer okCode = Integer.valueOf(200);
        if (!okCode.equals(code)) {
            Log.e(TAG, "广告参数不正确！");
            return;
        }

        List<AdChannelCodeVO> result = adCodeResultUtil.getResult();
        if (result == null || result.isEmpty()) {
            Log.e(TAG, "广告参数不正确！");
            return;
        }

        // Each entry is routed by its channel, and entries naming any other channel are skipped.
        // When several entries share a channel, the last one's app id and weight stick, while each
        // entry adds its own codeType-to-codeId pair.
        for (AdChannelCodeVO adChannelCodeVO : result) {

            String channel = adChannelCodeVO.getChannel();
            String channelAppId = adChannelCodeVO.getChannelAppId();
            int channelWeight = adChannelCodeVO.getChannelWeight();
            String alias = adChannelCodeVO.getCodeType();
            String codeId = adChannelCodeVO.getCodeId();

            if ("CSJ".equals(channel)) {
                TogetherAdAlias.CSJ_APP_ID = channelAppId;
                TogetherAdAlias.CSJ_APP_WEIGHT = channelWeight;
                TogetherAdAlias.idMapCsj.put(alias, codeId);
            } else if ("GDT".equals(channel)) {
                TogetherAdAlias.GDT_APP_ID = channelAppId;
                TogetherAdAlias.GDT_APP_WEIGHT = channelWeight;
                TogetherAdAlias.idMapGdt.put(alias, codeId);
            }
        }

        // Runs only after the loop, so the SDKs are set up with the final app ids and weights.
        initTogetherAD();
    }

    private void initTogetherAD() {
        // initOceanAdMobSetting must stay first in the chain. It sets the TogetherAd context that
        // initTencentSetting and setWeight read, because the no-argument constructor leaves it
        // null. setWeight returns nothing, so it ends the chain.
        new TogetherAd()
                .initOceanAdMobSetting(mContext, TogetherAdAlias.CSJ_APP_ID, getString(R.string.app_name))
                .initTencentSetting(TogetherAdAlias.GDT_APP_ID, MarketChannelEnum.GDT, false)
                .setWeight(TogetherAdAlias.GDT_APP_WEIGHT, TogetherAdAlias.CSJ_APP_WEIGHT);
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
    }

    /**
     * Checks the reply code against 200 as loadCode does, then copies the detail domain, url key,
     * api url and reward time into AdInfo statics. isSdk and isReward become flags that are true
     * only for the value 1; 0, 2 or any other value gives false.
     */
    final void initNewsData(String json) {

        Gson gson = new Gson();
        NewsResultUtil newsResultUtil = gson.fromJson(json, NewsResultUtil.class);
        Integer code = newsResultUtil.getCode();
        Integer okCode = Integer.valueOf(200);
        if (!okCode.equals(code)) {
            Log.e(TAG, "新闻参数不正确！");
            return;
        }

        SimpleNewsInfo simpleNewsInfo = newsResultUtil.getResult();

        if (simpleNewsInfo != null) {
            AdInfo.SDK_NEWS_DETAIL_DOMAIN = simpleNewsInfo.getUrl();
            AdInfo.SDK_NEWS_DETAIL_URLKEY = simpleNewsInfo.getUrlKey();
            AdInfo.SDK_NEWS_DETAIL_API_URL = simpleNewsInfo.getApiUrl();
            AdInfo.REWARD_TIME = simpleNewsInfo.getRewardTime();

            int isSdk = simpleNewsInfo.getIsSdk();
            int isReward = simpleNewsInfo.getIsReward();
            if (1 == isSdk) {
                AdInfo.IS_SDK = true;
            } else {
                AdInfo.IS_SDK = false;
            }
            if (1 == isReward) {
                AdInfo.IS_REWARD = true;
            } else {
                AdInfo.IS_REWARD = false;
            }

            initTab(simpleNewsInfo.getCategorys());
        } else {
            Log.e(TAG, "新闻参数不正确！");
        }
    }

    /**
     * Without categories only an error is logged. The adapter is still set with a count of 0,
     * leaving an empty pager and tab bar.
     */
    private void initTab(List<NewsCategoryInfo> categorys) {
        if (categorys != null && !categorys.isEmpty()) {
            for (NewsCategoryInfo tab : categorys) {
                list.add(tab.getCategory());
            }
        } else {
            Log.e(TAG, "新闻栏目信息未配置！");
        }

        // 不预加载相邻页
        viewPager.setOffscreenPageLimit(0);
        // The adapter builds pages on demand from list positions through the child fragment
        // manager, so list must be filled before it is set.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets a new NewsFragment with its category name under "name", the key
                // NewsFragment reads.
                Fragment fragment = new NewsFragment();
                Bundle args = new Bundle();
                args.putString("name", list.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int currentPosition) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Called after the adapter is set, so TabLayout creates one tab per page, each titled by
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }
}
