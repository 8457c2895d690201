/*
 * Shows the business-district screen: a banner and a paged list of stores, for either the located
 * city or a fixed hot city. A shared-preferences flag "isHotCity" picks the mode. The city-choice
 * handlers and onCityClick write the flag, while updateCity, refreshData, loadMore, onBannerClick
 * and the adapter's hot marker read it. Requests go through BusinessModel with this fragment as
 * the callback, and replies arrive at onStoreList and the two onComment overloads. onCreateView
 * must run first because it binds the views and builds the list, adapter and model those replies
 * use; setUserVisibleHint then attaches the refresh and load-more listeners.
 */
package com.cynenix.equchong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BuyFolwActivity;
import com.cynenix.equchong.activity.announcement.CarouselActivity;
import com.cynenix.equchong.activity.business.SearchStoreActivity;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.adapter.BaseFragment;
import com.cynenix.equchong.adapter.business.BusinessAdapter;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.dialog.CityChangeDialog;
import com.cynenix.equchong.model.BusinessBannerBean;
import com.cynenix.equchong.model.HotCityBean;
import com.cynenix.equchong.model.MainShopBean;
import com.cynenix.equchong.model.callback.business.BusinessCallBack;
import com.cynenix.equchong.model.callback.business.BusinessStoreListCallBack;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessFragment extends BaseFragment implements BusinessCallBack, BusinessStoreListCallBack, BusinessSwitchCityCallBack {
    Unbinder unbinder;
    private BusinessAdapter adapter;
    private View rootView;
    private BusinessModel model;
    @BindView(R.id.im_nolist)
    ImageView imNolist;
    private BannerView banner;
    /**
     * Picture of each banner item, rebuilt from scratch on every successful banner reply.
     */
    List<String> bannerImages;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Rows the adapter shows. initView creates this list and initData hands it to the adapter, so
     * onStoreList must clear or append in place rather than replace it.
     */
    List<MainShopBean.DataBean.ListBean> storeList;
    private View headerView;
    CityChangeDialog cityDialog;
    /**
     * Last AppConfig.cityName that updateCity acted on, so repeated calls with an unchanged city
     * skip the hot-city lookup; onHotCityChosen sets it to 天津市.
     */
    private String lastSearchedCity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * City shown in tvCity; it is passed to the search screen and compared with 天津市 to choose the
     * hot marker.
     */
    private String city;
    private double latitude;
    @BindView(R.id.tv_city)
    TextView tvCity;
    private double longitude;
    @BindView(R.id.vi_top)
    View viTop;
    private List<MainShopBean.DataBean.ListBean> shopList = new ArrayList();
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;
    /**
     * Starts at 0. refreshData resets it and loadMore increments it; onStoreList clears the list
     * only while it is 0, and takes a later page back when its reply fails.
     */
    int page = 0;
    /**
     * Guard for applyHotCity: while true, the first hot city is not applied again.
     * applyLocatedCity and the locating placeholder clear it.
     */
    private boolean hotCityLoaded;

    public BusinessFragment() {
        this.locationClient = null;
        this.locationClientOption = null;
        this.page = 0;
        this.hotCityLoaded = false;
    }

    /**
     * Finds the banner and shows the store list: the adapter is created here over storeList, the
     * list that onStoreList fills, so the stores appear.
     */
    private void initData() {
        this.banner = (BannerView) this.rootView.findViewById(R.id.bannerView);
        RecyclerView storeView = this.rootView.findViewById(R.id.recyclerView);
        storeView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.adapter = new BusinessAdapter(this.getContext(), this.storeList);
        storeView.setAdapter(this.adapter);
    }

    /**
     * Creates the model, lists and dialog before initData needs storeList. ButterKnife has already
     * bound tvCity, so updateCity can set the label at once.
     */
    private void initView() {
        applyStatusBarHeight(this.viTop);
        this.model = new BusinessModeImpl();
        this.bannerImages = new ArrayList();
        this.storeList = new ArrayList();
        this.cityDialog = new CityChangeDialog(this.getContext());

        this.updateCity();
    }

    /**
     * Applies the first entry of AppConfig.getHotCities() once per guard cycle. The list must hold
     * at least one city, since get(0) throws on an empty list.
     */
    private void applyHotCity() {
        if (!this.hotCityLoaded) {
            this.hotCityLoaded = true;
            List cityList = AppConfig.getHotCities();
            HotCityBean cityBean = (HotCityBean) cityList.get(0);
            city = cityBean.getCity();
            this.latitude = cityBean.getLat();
            this.longitude = cityBean.getLon();
            this.tvCity.setText(this.city);
        }
    }

    /**
     * Copies the located city and coordinates from AppConfig and clears the guard, so a later
     * switch to the hot city takes effect again.
     */
    private void applyLocatedCity() {
        this.hotCityLoaded = false;
        this.city = AppConfig.cityName;
        this.latitude = AppConfig.latitude;
        this.longitude = AppConfig.longitude;
        tvCity.setText(this.city);
    }

    private void bindClicks() {
        this.llSearch.setOnClickListener(new SearchClickListener2(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters come from whatever container
        // the fragment manager uses.
        rootView = inflater.inflate(R.layout.fragment_business, null);
        unbinder = ButterKnife.bind(this, rootView);

        // Paired with the unregister in onDestroyView; a second register without it would fail in
        // EventBus.
        EventBusUtil.register(this);
        // initView must precede initData, because the adapter is built over storeList, which
        // initView creates.
        initView();
        initData();
        bindClicks();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so updateCity can touch tvCity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationSuc(LocationSuc info) {
        updateCity();
    }


    /**
     * Switches to the located city, stores the flag as false and starts a refresh, then reads the
     * flag back to pick the adapter's hot marker.
     */
    public void onLocatedCityChosen(String cityName) {
        applyLocatedCity();
        SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
        refreshLayout.autoRefresh();
        LogUtil2.e("商圈的当前", this.city+",,,"+ AppConfig.cityName);
         if(SharedPrefsUtil.getBoolean(getContext(),"isHotCity",false)){
             // A city of 天津 matches too, because 天津市 contains it.
             if("天津市".equals(this.city) || "天津市".contains(this.city)){
                 adapter.setIsHot("1");
             }else {
                 adapter.setIsHot("0");
             }
         }else {
             adapter.setIsHot("0");
         }
    }

    /**
     * Starts over at page 0 with pages of 10, requesting both the flash items and the merchant
     * list for the current mode.
     */
    public void refreshData(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        this.page = 0;
        if (SharedPrefsUtil.getBoolean(this.getContext(), "isHotCity", false)) {

            // hot city: fixed Tianjin coordinates
            this.model.getFlashCommodity("天津", "" + AppConfig.longitude, this.getActivity(), this);
            this.model.getAllMerchant("天津", "117.097192", "39.093639", this.page, 10, this.getActivity(), this);
        } else {
            LogUtil2.e("经纬度",AppConfig.longitude+",,"+ AppConfig.latitude);
            LogUtil2.e("经纬度1",AppConfig.cityName+",,"+ AppConfig.latitude);
            this.model.getFlashCommodity(AppConfig.cityName, "" + AppConfig.longitude, this.getActivity(), this);
            this.model.getAllMerchant(AppConfig.cityName, "" + AppConfig.longitude, "" + AppConfig.latitude, this.page, 10, this.getActivity(), this);

            SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
        }

    }

    public void loadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        // Incremented before the request so it asks for the next page and onStoreList appends.
        // The next page comes from the same city as the first: Tianjin in hot mode.
        ++this.page;
        if (SharedPrefsUtil.getBoolean(this.getContext(), "isHotCity", false)) {
            this.model.getAllMerchant("天津", "117.097192", "39.093639", this.page, 10, this.getActivity(), this);
        } else {
            this.model.getAllMerchant(AppConfig.cityName, "" + AppConfig.longitude, "" + AppConfig.latitude, this.page, 10, this.getActivity(), this);
        }
        // Called as soon as the request is sent, not when its reply arrives, so the load-more
        // indicator stops at once.
        refreshLayout.finishLoadMore();
    }

    /**
     * Opens the store search scoped to the city currently shown.
     */
    public void onSearchClick(View view) {
        SearchStoreActivity.start(this.getContext(), this.city);
    }

    public void onCityClick(View view) {
        // Only after updateCity or onHotCityChosen has recorded a city. When the located city is
        // 天津市 and the flag is false, it toasts and returns; when the flag is true, it offers the
        // located city and then carries on below.
        if (lastSearchedCity != null) {
            if ("天津市".equals(AppConfig.cityName) || "天津市".contains(AppConfig.cityName)) {
                if (!SharedPrefsUtil.getBoolean(this.getContext(), "isHotCity", false)) {
                    ToastUtils.showToast("你已经在热门城市了");
                    SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
                    return;
                } else {
                    cityDialog.setContent("是否切换至当前城市", AppConfig.cityName);
                    cityDialog.setOnConfirmListener(new CityDialogConfirmListener(this));
                    cityDialog.show();
                }
            }

        }

        // Hot mode: looks for a hot city whose name is contained in the located city name.
        if (SharedPrefsUtil.getBoolean(this.getContext(), "isHotCity", false)) {

            List list = AppConfig.getHotCities();
            HotCityBean model = null;
            for (Object aList : list) {
                HotCityBean cityBean1 = (HotCityBean) aList;

                String city = cityBean1.getCity();
                // For example, a located 天津市 matches a hot entry 天津.
                if (AppConfig.cityName.contains(city)) {
                    model = cityBean1;
                    break;
                }
            }

            if (model != null) {

                // Re-reads the flag, which is still true here, so a match shows the dialog for the
                // located city.
                if (SharedPrefsUtil.getBoolean(this.getContext(), "isHotCity", false)) {

                    cityDialog.setContent("是否切换至当前城市", AppConfig.cityName);
                    cityDialog.setOnConfirmListener(new LocatedCityDialogListener(this));
                    cityDialog.show();
                } else {
                    applyHotCity();
                    ToastUtils.showToast("你已经在热门城市了");
                }
            } else {
                // No hot city matches the located one, so the dialog offers the located city with
                // a different confirm listener.
                cityDialog.setContent("是否切换至当前城市", AppConfig.cityName);
                cityDialog.setOnConfirmListener(new CitySwitchDialogListener(this));
                cityDialog.show();

            }

        } else {

            // Not in hot mode: offers a switch to the first hot city.
            List cityBean1 = AppConfig.getHotCities();
            HotCityBean cityBean = (HotCityBean) cityBean1.get(0);
            cityDialog.setContent("是否切换至热门商圈城市", cityBean.getCity());
            cityDialog.setOnConfirmListener(new HotCityDialogListener(this));
            cityDialog.show();

        }
    }

    /**
     * Repeats onLocatedCityChosen step for step.
     */
    public void onLocatedCityFallback(String cityName) {
        applyLocatedCity();
        SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
        refreshLayout.autoRefresh();
        LogUtil2.e("商圈的当前", this.city+",,,"+ AppConfig.cityName);
        if(SharedPrefsUtil.getBoolean(getContext(),"isHotCity",false)){
            if("天津市".equals(this.city) || "天津市".contains(this.city)){
                adapter.setIsHot("1");
            }else {
                adapter.setIsHot("0");
            }
        }else {
            adapter.setIsHot("0");
        }
    }

    /**
     * Applies the located city but records 天津市 as last searched, so onCityClick's first check runs
     * and a later updateCity with cityName 天津市 skips its lookup.
     */
    public void onHotCityChosen(String cityName) {
        applyLocatedCity();
        lastSearchedCity = "天津市";
        SharedPrefsUtil.putBoolean(getContext(), "isHotCity", false);
        refreshLayout.autoRefresh();
        LogUtil2.e("商圈的当前", this.city+",,,"+ AppConfig.cityName);
        if(SharedPrefsUtil.getBoolean(getContext(),"isHotCity",false)){
            if("天津市".equals(this.city) || "天津市".contains(this.city)){
                adapter.setIsHot("1");
            }else {
                adapter.setIsHot("0");
            }
        }else {
            adapter.setIsHot("0");
        }


    }

    /**
     * Applies the first hot city, stores the flag as true and refreshes. The adapter gets "1" only
     * when the shown city matches 天津市.
     */
    public void onHotCityLoaded(String cityName) {
        applyHotCity();
        SharedPrefsUtil.putBoolean(getContext(), "isHotCity", true);
        refreshLayout.autoRefresh();
        LogUtil2.e("商圈的热门", this.city+",,,"+ AppConfig.cityName);
        if(SharedPrefsUtil.getBoolean(getContext(),"isHotCity",false)){
            if("天津市".equals(this.city) || "天津市".contains(this.city)){
                adapter.setIsHot("1");
            }else {
                adapter.setIsHot("0");
            }
        }else {
            adapter.setIsHot("0");
        }
    }

    /**
     * Acts only while the fragment is attached and its views are bound, since it can run from
     * EventBus or the visibility hint.
     */
    public void updateCity() {
        if (this.isAdded() && this.tvCity != null) {
            if (SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false)) {
                applyHotCity();
            } else if (TextUtils.isEmpty(AppConfig.cityName)) {
                tvCity.setText("定位中");
                this.hotCityLoaded = false;
            } else if (!AppConfig.cityName.equals(this.lastSearchedCity)) {
                this.lastSearchedCity = AppConfig.cityName;

                List cityList = AppConfig.getHotCities();
                HotCityBean model = null;
                for (Object aCityList : cityList) {
                    HotCityBean cityBean = (HotCityBean) aCityList;

                    String city = cityBean.getCity();
                    if (AppConfig.cityName.contains(city)) {
                        model = cityBean;
                        break;
                    }
                }

                if (model != null) {
                    // Applies the first hot city, which need not be the entry that matched.
                    applyHotCity();
                } else {
                    this.applyLocatedCity();
                }
            }

            // Rebinds the city-label click on every pass through the attached branch.
            tvCity.setOnClickListener(new CityClickListener2(this));
        }
    }

    @Override
    public void onStoreList(MainShopBean storeListMode, int code) {
        try {
            this.refreshLayout.finishRefresh();
            if (code == 1) {
                if (this.page == 0) {
                    this.storeList.clear();
                }

                this.storeList.addAll(storeListMode.getData().getList());
                if (this.storeList.size() == 0) {
                    if (this.page == 0) {
                        this.imNolist.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.imNolist.setVisibility(View.GONE);
                    adapter.setData(storeList);

                    // A full page of 10 enables load-more. A shorter page, for example 7 rows,
                    // disables it as the last page.
                    if (storeListMode.getData().getList().size() == 10) {
                        this.refreshLayout.setEnableLoadMore(true);
                    } else if (storeListMode.getData().getList().size() < 10) {
                        this.refreshLayout.setEnableLoadMore(false);
                    }
                }
            } else if (this.page > 0) {
                this.page--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets AppConfig.cityEnabled from the flag only on success; a failed reply keeps the previous
     * value.
     */
    @Override
    public void onComment(int flag, int code) {
        if (code == 1) {
            if (flag == 1) {
                AppConfig.cityEnabled = true;
            } else {
                AppConfig.cityEnabled = false;
            }
        }

    }

    @Override
    public void onComment(BusinessBannerBean bannerBean, int code) {
        try {
            this.refreshLayout.finishRefresh();
            if (code == 1) {
                int margin = DensityUtil2.dp2px(15);
                int screenWidth = ScreenUtil.getScreenWidth(this.getContext()) - margin * 2;
                // For example, a width of 1080 with a 45-pixel margin gives 990, and 990 ×
                // 0.5797101 gives 573 after truncation.
                int newHeight = (int) ((float) screenWidth * 0.5797101F);
                ViewGroup.LayoutParams params = this.banner.getLayoutParams();
                params.height = newHeight;
                this.banner.setLayoutParams(params);
                this.bannerImages.clear();

                for (int i = 0; i < bannerBean.getData().getList().size(); ++i) {
                    this.bannerImages.add(bannerBean.getData().getList().get(i).getPic());
                }

                this.banner.setIndicatorImages(R.drawable.home_indicator_s, R.drawable.home_indicator_h);
                this.banner.setData(this.bannerImages).setSizeConfig(new BannerSizeConfig(screenWidth, newHeight, margin)).setListener(new BannerItemClickListener(this, bannerBean)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a banner tap by the item's jumpFlag: 1 opens a web page, 2 a store, 3 a commodity and
     * 5 the buy flow. 4 does nothing, and any other value shows the no-link toast.
     */
    public void onBannerClick(BusinessBannerBean bannerBean, int i) {
        try {
            switch (bannerBean.getData().getList().get(i).getJumpFlag()) {
                case 1:
                    if (bannerBean.getData().getList().get(i).getUrl() != null) {
                        Intent intentCarousel = new Intent(this.getContext(), CarouselActivity.class);
                        intentCarousel.putExtra("url", bannerBean.getData().getList().get(i).getUrl());
                        this.startActivity(intentCarousel);
                    } else {
                        ToastUtils.showToast("该轮播暂无链接内容");
                    }
                    break;
                case 2:
                    // StoreActivity reads its hot flag as "isHot".
                    Intent intent2 = new Intent(this.getContext(), StoreActivity.class);
                    // The hot marker is "1" only in hot mode with a city matching 天津市, for example
                    // 天津.
                    if (SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false)) {
                        if ("天津市".equals(this.city) || "天津市".contains(this.city)) {
                            intent2.putExtra("isHot", "1");
                        } else {
                            intent2.putExtra("isHot", "0");
                        }
                    } else {
                        intent2.putExtra("isHot", "0");

                    }
                    intent2.putExtra("merchantId", "" + bannerBean.getData().getList().get(i).getMerchantId());
                    this.getContext().startActivity(intent2);
                    break;
                case 3:
                    Intent intent1 = new Intent(this.getContext(), StoreShopDetailActivity.class);
                    // StoreShopDetailActivity takes the same marker under the key "hot".
                    if (SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false)) {
                        if ("天津市".equals(this.city) || "天津市".contains(this.city)) {
                            intent1.putExtra("hot", "1");
                        } else {
                            intent1.putExtra("hot", "0");
                        }
                    } else {
                        intent1.putExtra("hot", "0");

                    }
                    intent1.putExtra("commodityId", "" + bannerBean.getData().getList().get(i).getCommodityId());
                    this.getContext().startActivity(intent1);
                    break;
                case 4:
                    break;
                default:
                    ToastUtils.showToast("该轮播暂无链接内容");
                    break;
                // The last case, so it needs no break.
                case 5:
                    Intent intent = new Intent(this.getContext(), BuyFolwActivity.class);

                    intent.putExtra("jumpWebUrl", bannerBean.getData().getList().get(i).getUrl());
                    this.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtils.showToast("该轮播暂无链接内容");
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            updateCity();
            if (this.adapter != null && SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false)) {
                if ("天津市".equals(city) || "天津市".contains(city)) {
                    adapter.setIsHot("1");
                } else {
                    adapter.setIsHot("0");
                }

            }

            if (this.model != null) {
                // Requests a city switch for the located name, with this fragment as the callback.
                this.model.switchCity(AppConfig.cityName, this.getActivity(), this);
            }
            if (this.refreshLayout != null) {
                this.refreshLayout.autoRefresh();
                // Clears the no-more-data state and keeps load-more off until onStoreList sees a
                // full page.
                this.refreshLayout.setNoMoreData(false);
                this.refreshLayout.setEnableLoadMore(false);
                this.refreshLayout.setOnRefreshListener(new RefreshListener2(this));
                this.refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
            }
        }

    }
}
