/*
 * Drives the business-circle tab: a city label, a banner carousel and a pager of three pages (two
 * NewsHomeBottomFragment lists and one NewsShopFragment), all reloaded for either the located city
 * held in AppConfig or a fixed hot-city literal. A persisted boolean under the "isHotCity"
 * preference key picks the mode. refreshCity, setUserVisibleHint, reloadCommodities and
 * onCityClick read it; loadHotCityData sets it true and the switch and non-hot reload paths set it
 * false. Each reload passes this fragment as callback to businessModel, whose banner reply
 * onComment renders, and calls changeCity on the three pages. Views are bound in onCreateView, and
 * the pages are built by initFragments once the fragment is visible.
 */
package com.cynenix.equchong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BuyFolwActivity;
import com.cynenix.equchong.activity.announcement.CarouselActivity;
import com.cynenix.equchong.activity.business.SearchStoreActivity;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.activity.home.MessageActivity;
import com.cynenix.equchong.adapter.BaseFragment;
import com.cynenix.equchong.adapter.business.FragmentAdapter;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.dialog.CityChangeDialog;
import com.cynenix.equchong.fragment.business.NewsShopFragment;
import com.cynenix.equchong.fragment.home.NewsHomeBottomFragment;
import com.cynenix.equchong.model.BusinessBannerBean;
import com.cynenix.equchong.model.HotCityBean;
import com.cynenix.equchong.model.callback.business.BusinessCallBack;
import com.cynenix.equchong.model.callback.business.BusinessSwitchCityCallBack;
import com.cynenix.equchong.model.eventbus.LocationSuc;
import com.cynenix.equchong.model.impl.BusinessModeImpl;
import com.cynenix.equchong.model.mode.BusinessModel;
import com.cynenix.equchong.util.DensityUtil2;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ScreenUtil;
import com.cynenix.equchong.util.SharedPrefsUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.cynenix.equchong.util.viewpager.banner.BannerSizeConfig;
import com.cynenix.equchong.util.viewpager.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 商圈
 */

public class NewsBusinessFragment extends BaseFragment implements BusinessCallBack, BusinessSwitchCityCallBack {

    /**
     * Static, so the three page fragments are shared by every instance and outlive this fragment's
     * view. Their null state is the signal used by initFragments and reloadCommodities, and the
     * catch blocks reset all three to null to force a rebuild.
     */
    public static NewsHomeBottomFragment hotBottomFragmentA;
    public static NewsHomeBottomFragment hotBottomFragmentB;
    public static NewsShopFragment shopFragment;
    @BindView(R.id.im_message)
    ImageView imMessage;
    @BindView(R.id.vi_top)
    View viTop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.m_appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind the
     * bound view fields are null, which refreshCity guards against.
     */
    Unbinder unbinder;
    /**
     * One dialog instance is reused by every branch of onCityClick; each use replaces its text and
     * confirm listener before showing it.
     */
    CityChangeDialog cityDialog;
    /**
     * Reused across banner responses: onComment clears it before refilling, so repeated refreshes
     * do not pile up old picture URLs.
     */
    List<String> bannerUrls;
    private BusinessModel businessModel;
    /**
     * Holds the AppConfig.cityName that refreshCity last evaluated, so the hot-city lookup reruns
     * only when the located city changes. A non-null value also enables the first check in
     * onCityClick.
     */
    private String lastCircleCity;//记录最后一次定位城市

    /**
     * Works as a run-once guard for applyHotCity; applyLocatedCity clears it, and so does
     * refreshCity while no city name is known yet.
     */
    private boolean cityLocated = false;//是否已应用热门城市
    private String currentCity;//当前定位的城市
    private double latitude;//纬度
    private double longitude;//经度
    String lastCity;
    String lastLongitudeText;
    String lastLatitudeText;

    /**
     * 控件初始化
     */
    private void initView() {
        // Pads the top spacer by the status bar height. It creates the dialog, the data model and
        // the banner list, all of which later callbacks dereference, so it must run before
        // bindListeners and setUserVisibleHint.
        applyStatusBarHeight(viTop);
        cityDialog = new CityChangeDialog(getContext());
        businessModel = new BusinessModeImpl();
        bannerUrls = new ArrayList<>();
    }

    /**
     * Copies the first hot city's name and coordinates into the fields and the label. Repeat calls
     * do nothing until cityLocated is cleared. An empty hot-city list makes get(0) throw.
     */
    private void applyHotCity() {
        if (cityLocated) {
            return;
        }

        cityLocated = true;
        //使用热门城市列表中的第一个城市
        HotCityBean cityBean = AppConfig.getHotCities().get(0);
        currentCity = cityBean.getCity();
        latitude = cityBean.getLat();
        longitude = cityBean.getLon();
        tvCity.setText(currentCity);
    }

    /**
     * Takes city, latitude and longitude from AppConfig and clears cityLocated, so a later
     * applyHotCity call runs again.
     */
    private void applyLocatedCity() {
        cityLocated = false;
        //使用定位城市的经纬度
        currentCity = AppConfig.cityName;
        latitude = AppConfig.latitude;
        longitude = AppConfig.longitude;
        tvCity.setText(currentCity);
    }

    /**
     * Wires message, search, pull-to-refresh and app-bar scroll handlers. The city label's click
     * listener is attached in refreshCity instead, so city switching works only after refreshCity
     * has run once with the view present.
     */
    private void bindListeners() {
        //消息
        imMessage.setOnClickListener(view -> onMessageClick(view));
        //搜索
        llSearch.setOnClickListener(v -> onSearchClick(v));
        //刷新
        swipeRefresh.setOnRefreshListener(() -> reloadCommodities());
        mAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    /**
     * Enables pull-to-refresh only while the app bar is fully expanded (offset 0). Any collapse,
     * such as offset -120, disables it, so a downward scroll inside the collapsed layout is not
     * taken as a refresh gesture. The isEnabled check avoids redundant setEnabled calls on every
     * scroll frame.
     */
    public void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Log.i("verticalOffset", "verticalOffset " + verticalOffset + "   " + appBarLayout.getHeight());
        boolean enable = verticalOffset == 0 ? true : false;
        if (enable != swipeRefresh.isEnabled()) {
            swipeRefresh.setEnabled(enable);
        }
    }

    public void onMessageClick(View view) {
        openActivity(MessageActivity.class);
    }

    public void onSearchClick(View v) {
        SearchStoreActivity.start(getContext(), "");
    }

    //点击城市
    public void onCityClick(View view) {
        // First case: a city has already been evaluated and the located name equals or is
        // contained in the fixed hot-city literal. In hot mode that offers a switch to the located
        // city; otherwise it only shows a toast, rewrites the flag as false and returns.
        if (lastCircleCity != null) {
            if ("天津市".equals(AppConfig.cityName) || "天津市".contains(AppConfig.cityName)) {
                boolean isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);//是否切换到热门
                if (isHotCity) {
                    cityDialog.setContent("是否切换至当前城市", AppConfig.cityName);
                    cityDialog.setOnConfirmListener(confirm -> {
                        if (confirm) {
                            //切换到当前定位城市
                            switchToLocatedCity(AppConfig.cityName);

                        }
                        cityDialog.dismiss();
                    });
                    cityDialog.show();
                } else {
                    ToastUtils.showToast("你已经在热门城市了");
                    SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);

                    return;
                }

            }
        }

        // Second decision, on the persisted flag. In hot mode it looks for a hot city whose name
        // is contained in the located name; with a match the dialog leads to switchToCircleCity,
        // otherwise to switchToLocatedCity. Outside hot mode it offers the first hot city.
        boolean isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);//是否切换到热门
        if (isHotCity) {
            List<HotCityBean> hotCityBeans = AppConfig.getHotCities();
            HotCityBean hotBean = null;
            for (HotCityBean cityBean : hotCityBeans) {
                String city = cityBean.getCity();
                // Matches by substring of the located name. A hot entry "X" therefore matches a
                // located "X市". The first match wins.
                if (AppConfig.cityName.contains(city)) {
                    //当前定位城市是热门城市
                    hotBean = cityBean;
                    break;
                }
            }

            if (hotBean != null) {
                //是热门城市，点击切换城市
                isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);
                if (isHotCity) {
                    cityDialog.setContent("是否切换至当前城市", AppConfig.cityName);
                    cityDialog.setOnConfirmListener(confirm -> {
                        if (confirm) {
                            //切换到指定城市(定位城市)
                            switchToCircleCity(AppConfig.cityName);

                        }
                        cityDialog.dismiss();
                    });
                    cityDialog.show();
                    return;
                } else {
                    applyHotCity();
                    ToastUtils.showToast("你已经在热门城市了");
                    return;
                }

            } else {
                //否则不是热门城市，点击切换至当前城市
                cityDialog.setContent("是否切换至当前城市", AppConfig.cityName);
                cityDialog.setOnConfirmListener(confirm -> {
                    if (confirm) {
                        //切换到当前定位城市
                        switchToLocatedCity(AppConfig.cityName);

                    }
                    cityDialog.dismiss();
                });
                cityDialog.show();
                return;

            }
        } //更换为热门城市
        else {
            List<HotCityBean> hotCityBeanList = AppConfig.getHotCities();
            // Only the first hot city is offered. The confirm handler reads the list again rather
            // than capturing hotBean.
            HotCityBean hotBean = hotCityBeanList.get(0);
            //切换至热门城市列表中的第一个城市
            cityDialog.setContent("是否切换至热门商圈城市", hotBean.getCity());
            cityDialog.setOnConfirmListener(confirm -> {
                if (confirm) {
                    //切换到热门城市
                    // The hot city is applied (loadHotCityData), as the question offers.
                    HotCityBean bean = AppConfig.getHotCities().get(0);
                    loadHotCityData(bean.getCity());

                }
                cityDialog.dismiss();
            });
            cityDialog.show();
        }
    }

    /**
     * Applies the first hot city to the fields, persists hot mode and shows the refresh spinner
     * before the requests go out. The banner request and all three pages then get the fixed city
     * literal, with fixed longitude and latitude strings for the shop page, not the city argument.
     * The pages are dereferenced directly, so this needs initFragments to have run.
     */
    public void loadHotCityData(String city) {
        //切换城市至热门城市
        applyHotCity();
        SharedPrefsUtil.putBoolean(getContext(), "isHotCity", true);
        swipeRefresh.setRefreshing(true);
        LogUtil2.e("商圈的热门55", currentCity + ",,," + AppConfig.cityName);

        businessModel.getFlashCommodity("天津市", AppConfig.longitude + "", getActivity(), this);
        hotBottomFragmentA.changeCity("天津市");
        hotBottomFragmentB.changeCity("天津市");
        shopFragment.changeCity("天津市", "117.097192", "39.093639");
        //热门城市 天津市
        boolean isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);
        if (isHotCity && !"天津市".equals(currentCity)) {
            "天津市".contains(currentCity);
        }
    }

    /**
     * Runs on the main thread for each LocationSuc event posted while registered, so the label can
     * be touched safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationSuc(LocationSuc locationSuc) {
        refreshCity();
    }

    /**
     * Stops the spinner first so it clears whatever the status. On status 1 it sizes the banner:
     * screen width minus 15dp padding on each side, height = width × 0.5797101. For a 990px
     * content width that gives (int) 573.91 = 573. Any exception from a missing data or list is
     * swallowed after a stack trace, leaving the banner as it was.
     */
    @Override
    public void onComment(BusinessBannerBean response, int status) {
        try {
            swipeRefresh.setRefreshing(false);
            if (status == 1) {
                int padding = DensityUtil2.dp2px(15);
                int swidth = ScreenUtil.getScreenWidth(getContext()) - padding * 2;
                int sHeight = (int) (swidth * 0.5797101f);
                ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                layoutParams.height = sHeight;
                bannerView.setLayoutParams(layoutParams);
                bannerUrls.clear();
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    bannerUrls.add(response.getData().getList().get(i).getPic());
                }

                bannerView.setIndicatorImages(R.drawable.home_indicator_s, R.drawable.home_indicator_h);
                // The click listener captures this response, so onBannerClick indexes the same
                // list the URLs were built from.
                bannerView.setData(bannerUrls)
                        .setSizeConfig(new BannerSizeConfig(swidth, sHeight, padding))
                        .setListener(position -> onBannerClick(response, position))
                        .start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers for events before binding, then binds views, initialises state, loads data and
     * attaches listeners, in that order, since each step uses what the previous one set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, null);
        //EventBus 订阅者
        EventBusUtil.register(this);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();

        bindListeners();
        // setUserVisibleHint can arrive before the view exists, when viewPager is still null and
        // its body is skipped. Calling it again here replays the visible case once views and
        // businessModel are ready.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }


        return view;
    }

    /**
     * Undoes both registrations from onCreateView, so each recreated view registers exactly once
     * with EventBus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        //EventBus取消订阅
        EventBusUtil.unregister(this);
    }

    /**
     * Skips when the fragment is detached or its views are unbound, since the event can arrive in
     * either state.
     */
    public void refreshCity() {
        if (!isAdded()) {
            return;
        }
        if (tvCity == null) {
            return;
        }
        //跳转到热门城市
        if (SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false)) {
            tvCity.setText("天津市");
        } else {
            // With no located city yet, the label shows a placeholder and cityLocated is cleared,
            // so the hot city can be applied once a location arrives.
            if (TextUtils.isEmpty(AppConfig.cityName)) {
                tvCity.setText("定位中");
                cityLocated = false;
            } else {
                //定位城市变化时重新判断
                if (!AppConfig.cityName.equals(lastCircleCity)) {
                    LogUtil2.e("热门商圈1111111", "1111111111");
                    lastCircleCity = AppConfig.cityName;
                    //是否是热门商圈
                    List<HotCityBean> hotBeanList = AppConfig.getHotCities();
                    HotCityBean hotBeanItem = null;
                    for (HotCityBean hotCityBean : hotBeanList) {
                        String hotCityText = hotCityBean.getCity();
                        if (AppConfig.cityName.contains(hotCityText)) {
                            //当前城市是热门服务城市
                            hotBeanItem = hotCityBean;
                            break;
                        }
                    }

                    if (hotBeanItem != null) {
                        LogUtil2.e("热门商圈1111111", "2222222222");
                        //是热门城市
                        applyHotCity();
                    } else {
                        //不是热门城市
                        LogUtil2.e("热门商圈1111111", "33333333333");
                        applyLocatedCity();
                    }
                }
                tvCity.setText(AppConfig.cityName);
            }
        }


        tvCity.setOnClickListener(v -> onCityClick(v));

    }

    /**
     * Acts only when visible with views bound. It refreshes the label, asks businessModel about
     * the city (the reply sets AppConfig.cityEnabled in onComment(int, int)) and builds the pages
     * if needed before reloading them, because the reload dereferences the static page fragments.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewPager != null) {
            refreshCity();
            businessModel.switchCity(AppConfig.cityName, getActivity(), this);
            initFragments(AppConfig.cityName, AppConfig.longitude + "", AppConfig.latitude + "");
            lastCity = AppConfig.cityName;
            lastLongitudeText = AppConfig.longitude + "";
            lastLatitudeText = AppConfig.latitude + "";
            LogUtil2.e("12.21测试", SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false) + "");
            boolean isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);
            if (isHotCity) {
                //热门城市 天津市
                businessModel.getFlashCommodity("天津市", AppConfig.longitude + "", getActivity(), this);
                hotBottomFragmentA.changeCity("天津市");
                hotBottomFragmentB.changeCity("天津市");
                shopFragment.changeCity("天津市", "117.097192", "39.093639");
            } else {
                try {
                    LogUtil2.e("经纬度", AppConfig.longitude + ",," + AppConfig.latitude);
                    LogUtil2.e("经纬度1", AppConfig.cityName + ",," + AppConfig.latitude);
                    businessModel.getFlashCommodity(AppConfig.cityName, AppConfig.longitude + "", getActivity(), this);
                    // The pages are pointed at the located city only when a non-empty name exists.
                    // The banner request above goes out even without one.
                    if (AppConfig.cityName != null && !AppConfig.cityName.equals("")) {
                        hotBottomFragmentA.changeCity(AppConfig.cityName);
                        hotBottomFragmentB.changeCity(AppConfig.cityName);
                        shopFragment.changeCity(AppConfig.cityName, AppConfig.longitude + "", AppConfig.latitude + "");

                    }
                    SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
                } catch (Exception e) {
                    // On any failure in the non-hot branch, all three static pages are discarded
                    // and rebuilt from the current AppConfig values. initFragments recreates all
                    // three when any one is null.
                    hotBottomFragmentA = null;
                    hotBottomFragmentB = null;
                    shopFragment = null;
                    initFragments(AppConfig.cityName, AppConfig.longitude + "", AppConfig.latitude + "");
                    e.printStackTrace();
                }
            }

        }
    }

    //刷新页面商圈

    public void reloadCommodities() {
        // Pull-to-refresh handler. With any page fragment missing it only stops the spinner, since
        // there is nothing to reload yet. Otherwise it repeats the hot-mode or located-mode reload
        // used on visibility.
        try {
            if (hotBottomFragmentA == null || hotBottomFragmentB == null || shopFragment == null) {
                swipeRefresh.setRefreshing(false);
                return;
            } else {
                boolean isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);
                if (isHotCity) {
                    //热门城市 天津市
                    businessModel.getFlashCommodity("天津市", AppConfig.longitude + "", getActivity(), this);
                    hotBottomFragmentA.changeCity("天津市");
                    hotBottomFragmentB.changeCity("天津市");
                    shopFragment.changeCity("天津市", "117.097192", "39.093639");
                } else {
                    LogUtil2.e("经纬度", AppConfig.longitude + ",," + AppConfig.latitude);
                    LogUtil2.e("经纬度1", AppConfig.cityName + ",," + AppConfig.latitude);
                    businessModel.getFlashCommodity(AppConfig.cityName, AppConfig.longitude + "", getActivity(), this);
                    if (AppConfig.cityName != null && !AppConfig.cityName.equals("")) {
                        hotBottomFragmentA.changeCity(AppConfig.cityName);
                        hotBottomFragmentB.changeCity(AppConfig.cityName);
                        shopFragment.changeCity(AppConfig.cityName, AppConfig.longitude + "", AppConfig.latitude + "");
                    }
                    SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
                }


            }

        } catch (Exception e) {
            // Recovery matches setUserVisibleHint, with one addition: the spinner is stopped,
            // because no banner callback may follow.
            hotBottomFragmentA = null;
            hotBottomFragmentB = null;
            shopFragment = null;
            initFragments(AppConfig.cityName, AppConfig.longitude + "", AppConfig.latitude + "");
            swipeRefresh.setRefreshing(false);
            e.printStackTrace();
        }


    }

    /**
     * 切换城市到指定定位城市
     */
    public void switchToLocatedCity(String currentCity) {
        // Applies the located city and clears hot mode before reloading. The pages get the
        // AppConfig name and coordinates; the argument is not read. The spinner stays on until
        // onComment receives the banner reply.
        applyLocatedCity();
        SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
        swipeRefresh.setRefreshing(true);
        LogUtil2.e("商圈的当前22", this.currentCity + ",,," + AppConfig.cityName);

        hotBottomFragmentA.changeCity(AppConfig.cityName);
        hotBottomFragmentB.changeCity(AppConfig.cityName);
        shopFragment.changeCity(AppConfig.cityName, AppConfig.longitude + "", AppConfig.latitude + "");

        businessModel.getFlashCommodity(AppConfig.cityName, AppConfig.longitude + "", getActivity(), this);
        //热门城市 天津市
        boolean isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);
        if (isHotCity && !"天津市".equals(this.currentCity)) {
            "天津市".contains(this.currentCity);
        }
    }

    /**
     * 切换城市到定位城市，并记录最后商圈城市为天津市
     */
    public void switchToHotCircle(String city) {
        // Same reload as switchToLocatedCity. It also sets lastCircleCity to the fixed literal,
        // which makes the next refreshCity re-evaluate when the located name differs from it. It
        // also satisfies the non-null check that opens onCityClick.
        applyLocatedCity();
        lastCircleCity = "天津市";
        SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
        swipeRefresh.setRefreshing(true);
        LogUtil2.e("商圈的当前33", currentCity + ",,," + AppConfig.cityName);

        hotBottomFragmentA.changeCity(AppConfig.cityName);
        hotBottomFragmentB.changeCity(AppConfig.cityName);
        shopFragment.changeCity(AppConfig.cityName, AppConfig.longitude + "", AppConfig.latitude + "");

        businessModel.getFlashCommodity(AppConfig.cityName, AppConfig.longitude + "", getActivity(), this);
        //热门城市 天津市
        boolean isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);
        if (isHotCity && !"天津市".equals(currentCity)) {
            "天津市".contains(currentCity);
        }
    }

    /**
     * Reached from the hot-city dialog in onCityClick. It reloads the located city like
     * switchToLocatedCity; the city argument is not read either.
     */
    public void switchToCircleCity(String city) {
        applyLocatedCity();
        SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
        swipeRefresh.setRefreshing(true);
        LogUtil2.e("商圈的当前44", currentCity + ",,," + AppConfig.cityName);


        hotBottomFragmentA.changeCity(AppConfig.cityName);
        hotBottomFragmentB.changeCity(AppConfig.cityName);
        shopFragment.changeCity(AppConfig.cityName, AppConfig.longitude + "", AppConfig.latitude + "");

        businessModel.getFlashCommodity(AppConfig.cityName, AppConfig.longitude + "", getActivity(), this);

        //热门城市 天津市
        boolean isHotCity = SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false);
        if (isHotCity && !"天津市".equals(currentCity)) {
            "天津市".contains(currentCity);
        }
    }

    private void initData() {
    }

    /**
     * Routes by the item's jump flag. Flag 1 opens a web view when a URL exists, 2 opens a store
     * by merchant id, 3 opens a commodity by id, 4 does nothing and 5 opens a flow page with the
     * URL. Any other flag shows a toast. An out-of-range position or missing data is caught and
     * shows the same toast.
     */
    public void onBannerClick(BusinessBannerBean response, int position) {
        try {
            int jumpFlag = response.getData().getList().get(position).getJumpFlag();
            switch (jumpFlag) {
                case 1:
                    if (response.getData().getList().get(position).getUrl() != null) {
                        Intent intent = new Intent(getContext(), CarouselActivity.class);
                        intent.putExtra("url", response.getData().getList().get(position).getUrl());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("该轮播暂无链接内容");
                    }
                    break;
                case 2:
                    Intent intent2 = new Intent(getContext(), StoreActivity.class);
                    intent2.putExtra("merchantId", response.getData().getList().get(position).getMerchantId() + "");
                    getContext().startActivity(intent2);
                    break;
                case 3:
                    Intent intent3 = new Intent(getContext(), StoreShopDetailActivity.class);
                    intent3.putExtra("commodityId", response.getData().getList().get(position).getCommodityId() + "");
                    getContext().startActivity(intent3);
                    break;
                case 4:
                    break;
                case 5:
                    Intent intent5 = new Intent(getContext(), BuyFolwActivity.class);
                    intent5.putExtra("jumpWebUrl", response.getData().getList().get(position).getUrl());
                    getContext().startActivity(intent5);
                    break;
                default:
                    ToastUtils.showToast("该轮播暂无链接内容");
                    break;
            }
        } catch (Exception e) {
            ToastUtils.showToast("该轮播暂无链接内容");
            e.printStackTrace();
        }
    }


    /**
     * Only status 1 changes AppConfig.cityEnabled, true only for a response of 1. Any other status
     * leaves the previous value in place.
     */
    @Override
    public void onComment(int response, int status) {
        if (status == 1) {
            if (response == 1) {
                AppConfig.cityEnabled = true;
            } else {
                AppConfig.cityEnabled = false;
            }
        }
    }

    /**
     * Returns early when the adapter and all three pages exist. If any page is null, all three are
     * created again for the given city and coordinates. Existing static pages are reused when only
     * the adapter is missing.
     */
    private void initFragments(String city, String longitude, String latitude) {
        try {
            if (viewPager.getAdapter() != null && hotBottomFragmentA != null && hotBottomFragmentB != null && shopFragment != null) {
                return;
            }
            String[] tabTitle = {"秒杀爆品", "精品推荐", "附近商家"};
            List<Fragment> fragments = new ArrayList<>();
            if (hotBottomFragmentA == null || hotBottomFragmentB == null || shopFragment == null) {
                hotBottomFragmentA = NewsHomeBottomFragment.newInstance("0", city);
                hotBottomFragmentB = NewsHomeBottomFragment.newInstance("1", city);
                shopFragment = NewsShopFragment.newInstance(longitude, latitude, city);
            }
            fragments.add(hotBottomFragmentA);
            fragments.add(hotBottomFragmentB);
            fragments.add(shopFragment);
            FragmentAdapter modelPagerAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(modelPagerAdapter);
            // The limit equals the page count (3), so every page stays alive. This lets changeCity
            // reach pages that are not on screen.
            viewPager.setOffscreenPageLimit(fragments.size());
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(true);
            commonNavigator.setRightPadding(0);
            commonNavigator.setLeftPadding(0);
            // The navigator adapter and page listener both receive this fragment, linking tab
            // titles, tab clicks and page swipes to the same pager and indicator.
            commonNavigator.setAdapter(new TabNavigatorAdapter(this, tabTitle));
            tabLayout.setNavigator(commonNavigator);
            viewPager.addOnPageChangeListener(new PageChangeListener(this));
        } catch (Exception e) {
            ToastUtils.showToast("数据异常");
            e.printStackTrace();
        }

    }


}
