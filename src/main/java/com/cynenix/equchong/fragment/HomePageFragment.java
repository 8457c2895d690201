/*
 * Builds the app's home screen and drives it from two sources: a one-shot AMap location fix and a
 * set of signed server requests. onCreateView binds the views and runs initView, which reads the
 * stored token, registers on the EventBus, starts locating and asks for the top notice, today's
 * data and the popup configuration. A successful fix ends in onLocationSuccess, which posts
 * LocationSuc; this fragment receives that event itself and reloads the flash goods, the home info
 * and the two bottom tabs for the located address. Server replies arrive through onComment,
 * onBanner and the static helpers at the end, which share the fields city, province, district,
 * address, dialogModel and token. initView must run before any request or helper, because it sets
 * token, context and homeModel.
 */
package com.cynenix.equchong.fragment;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.example.library.banner.BannerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BuyFolwActivity;
import com.cynenix.equchong.activity.CdbActivity;
import com.cynenix.equchong.activity.EBike;
import com.cynenix.equchong.activity.FriendsShareActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.PowerInfoActivity;
import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.activity.announcement.CarouselActivity;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.activity.home.CandyBushActivity;
import com.cynenix.equchong.activity.home.MessageActivity;
import com.cynenix.equchong.adapter.BaseFragment;
import com.cynenix.equchong.adapter.BannerAdapter2;
import com.cynenix.equchong.adapter.business.FragmentAdapter;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.ColorArcProgressBar;
import com.cynenix.equchong.customView.DialogWindow;
import com.cynenix.equchong.customView.dialog.CommonDialogBuilder;
import com.cynenix.equchong.customView.verticalbannerview.VerticalBannerView;
import com.cynenix.equchong.fragment.home.NewsHomeBottomFragment;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.DialogModel;
import com.cynenix.equchong.model.HomeBannerBean;
import com.cynenix.equchong.model.HomeCandyBushBean;
import com.cynenix.equchong.model.Information;
import com.cynenix.equchong.model.SpecialCityBean;
import com.cynenix.equchong.model.callback.home.HomeBannerCallBack;
import com.cynenix.equchong.model.callback.home.HomeCandybushCallBack;
import com.cynenix.equchong.model.eventbus.BeansInformation;
import com.cynenix.equchong.model.eventbus.LocationSuc;
import com.cynenix.equchong.model.impl.BusinessModeImpl;
import com.cynenix.equchong.model.impl.HomeModelmpl;
import com.cynenix.equchong.model.mode.HomeModel;
import com.cynenix.equchong.http.HttpClient;
import com.cynenix.equchong.service.AutomaticSubmissionServices;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.CryptoUtil;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.DensityUtil2;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.PowerSavingUtil;
import com.cynenix.equchong.util.ScreenUtil;
import com.cynenix.equchong.util.SdkLauncher;
import com.cynenix.equchong.util.ToastUtils;
import com.cynenix.equchong.util.image.ImageLoader;
import com.cynenix.equchong.util.viewpager.banner.BannerSizeConfig;
import com.cynenix.equchong.util.viewpager.banner.BannerView;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import f.f.a.c_2;
import f.f.a.j.d_2;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class HomePageFragment extends BaseFragment implements HomeCandybushCallBack, HomeBannerCallBack {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_inform)
    ImageView ivInform;
    @BindView(R.id.m_appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.iv_house)
    ImageView iv_house;
    @BindView(R.id.iv_mall)
    ImageView ivMall;
    @BindView(R.id.bannerView)
    BannerView newbannerView;
    @BindView(R.id.tv_bushmore)
    TextView tvBushmore;
    @BindView(R.id.im_candy1)
    ImageView imCandy1;
    @BindView(R.id.ll_candy1)
    LinearLayout llCandy1;
    @BindView(R.id.tv_candytitle1)
    TextView tvCandytitle1;
    @BindView(R.id.tv_price1)
    TextView tvprice1;
    @BindView(R.id.im_candy2)
    ImageView imCandy2;
    @BindView(R.id.ll_candy2)
    LinearLayout llCandy2;
    @BindView(R.id.tv_candytitle2)
    TextView tvCandytitle2;
    @BindView(R.id.tv_price2)
    TextView tvprice2;
    @BindView(R.id.im_candy3)
    ImageView imCandy3;
    @BindView(R.id.ll_candy3)
    LinearLayout llCandy3;
    @BindView(R.id.tv_candytitle3)
    TextView tvCandytitle3;
    @BindView(R.id.tv_price3)
    TextView tvprice3;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.recycler)
    BannerLayout recycler;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_title)
    View view_title;//透明状态栏衬底用
    @BindView(R.id.tv_cdb)
    TextView tvCdb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_automobile)
    TextView tvAutomobile;
    @BindView(R.id.tv_electrombile)
    TextView tvElectrombile;
    @BindView(R.id.banner_view)
    VerticalBannerView bannerView;
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    @BindView(R.id.iv_house1)
    ImageView ivHouse1;
    @BindView(R.id.iv_mall1)
    ImageView ivMall1;
    @BindView(R.id.iv_share1)
    ImageView ivShare1;

    /**
     * Replaced by initLocation and destroyed and set to null by releaseLocation in onDestroy.
     * startLocation and stopLocation call it directly, so they may only run between those two
     * points.
     */
    public AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * The getCityName, getDistrictName and getProvinceName helpers turn null into "". Their
     * setters store "" in place of null, but these fields start out null.
     */
    String city;
    /**
     * The place the home data was last loaded for. It starts as "", so loadPlace reloads for any
     * non-empty place. refreshCityData sets it to the located city.
     */
    String address = "";
    String district;
    List<String> tabNames=new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    List<String> bannerUrls = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();
    List<String> provinceNames = new ArrayList<>();

    /**
     * The tag passed with the home-page requests. switchGlobal and getTradeFlag pass "MENU"
     * instead.
     */
    private String requestTag = "HomePage";
    BannerAdapter2 adapter;
    List<Information> informationList = new ArrayList<>();
    /**
     * Re-read from PowerSavingUtil at each power-saving press, and halved by applyPowerSaving
     * while it is above powerSavingThreshold.
     */
    int powerSavingTime;
    /**
     * The 20 is overwritten in initView with a sixth of the stored power-saving time, so it is
     * fixed per view creation. Example: a stored time of 120 gives a threshold of 20.
     */
    int powerSavingThreshold = 20;
    /**
     * Sent as arg1 by addHistory and read through getPageIndex. This class never writes it, so
     * here it stays 0.
     */
    int pageIndex = 0;
    /**
     * Replaced by deduplicateCities. setSpecialCities fills it with the unique provinces, not the
     * cities.
     */
    List<String> cityList = new ArrayList<>();
    /**
     * The host activity, cached in initView. The static getContext helper returns this value, not
     * Fragment.getContext().
     */
    Context context;
    boolean isCityLoaded;
    /**
     * provinces and cities are parallel lists: index i of each comes from the same server entry.
     * Both are replaced with new list objects only when the server list is non-empty.
     */
    private List<String> provinces = new ArrayList<>();
    List<String> cities = new ArrayList<>();
    private String token;
    /**
     * After deduplicateCities it is the same list object as cityList.
     */
    private ArrayList uniqueCities;
    @BindView(R.id.clock_view)
    ColorArcProgressBar clockView;
    @BindView(R.id.tv_beans_num)
    BrandTextView tvBeansNum;
    @BindView(R.id.gifImageView)
    GifImageView gifImageView;
    /**
     * Taken from gifImageView in initView, so the layout must give that view a GifDrawable or the
     * cast fails. It stays stopped until a BeansInformation event starts it.
     */
    GifDrawable gifDrawable;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Built once in initView for AutomaticSubmissionServices and handed out unchanged by
     * createServiceIntent. This class never starts it.
     */
    Intent submissionIntent;
    private HomeModel homeModel;
    /**
     * Read here but never assigned in this class. applyPowerSaving checks it for null before
     * showPowerSavingDialog dereferences it.
     */
    DialogModel dialogModel;
    boolean isGlobalSwitchOn;
    /**
     * Starts true. While it is false, the save-beans button only shows a toast.
     */
    boolean canSubmit = true;
    int scrollIndex = 0;
    /**
     * Cleared and refilled on each successful onBanner, one picture URL per homeCenter entry, in
     * list order.
     */
    List<String> bannerImageUrls = new ArrayList<>();
    /**
     * onActivityResult acts only when it sees this request code.
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 1000;

    /**
     * hotFragment and recommendFragment are created together in initTabs. A non-null hotFragment
     * means the tabs exist and only need the new city. The logout message and LocationSuc set it
     * to null, which forces initTabs to rebuild both tabs.
     */
    private NewsHomeBottomFragment hotFragment = null;
    private NewsHomeBottomFragment recommendFragment = null;
    /**
     * Kept so that a rebuilt tab set can remove the previous listener before adding the new one.
     * This leaves exactly one page-change listener on viewPager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = null;

    Handler handler = new HomePageHandler(this);
    /** The picture strip's pictures (the location-failure fallback, the carousels). */
    List<String> bannerList = new ArrayList<>();
    /** The located province. */
    String province = "";
    /**
     * One instance is reused for every client that initLocation creates. It is unregistered from
     * the old client before that client is destroyed.
     */
    AMapLocationListener locationListener = new LocationChangeListener(this);
    /**
     * Set by resizeViews. It is the square size, in pixels, that onComment asks ImageLoader to
     * load candy pictures at.
     */
    int candyImageSize;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent ignores the root element's layout_ attributes from the XML.
        // The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_page, null);
        // Must come before initView, because initView reads and resizes the bound views.
        ButterKnife.bind(this, view);
        initView();
        // Asks for the popup configuration. The reply is handled later by GetAttentionCallback,
        // not during onCreateView.
        getDialog();
        return view;
    }

    @Override
    public void onDestroy() {
        // EventBus registration lasts from initView until here. releaseLocation then destroys the
        // location client and clears the references.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public HomePageFragment() {

    }

    /**
     * The order matters. context and token are set first because every request reads them, and
     * homeModel and submissionIntent must exist before locating or refreshing can trigger replies
     * that use them.
     */
    private void initView() {
        context = getHostActivity();
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        // initView runs on every onCreateView, and EventBus throws if the same subscriber
        // registers twice. This check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//开启广播接收方
        }
        applyStatusBarHeight(view_title);
        homeModel = new HomeModelmpl();
        submissionIntent = new Intent(context, AutomaticSubmissionServices.class);
        powerSavingTime = PowerSavingUtil.getPowerSavingTime(context);
        // Integer division. For example, a stored time of 125 gives a threshold of 20.
        powerSavingThreshold = powerSavingTime / 6;
        initLocation();
        mAppBar.addOnOffsetChangedListener(new AppBarOffsetChangedListener(this));
        swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));
        // Type 0 is passed through getAppCalData to HomeDataCallback for the first load. Pull to
        // refresh passes 1.
        refreshAll(0);
        // The animation stays stopped until MessageEventBus receives a BeansInformation event.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.stop();

        // Runs after the views are bound. It only changes layout params, so it does not depend on
        // any reply.
        resizeViews();
    }
    /**
     * 初始化糖豆商品图片和入口图片的宽高
     */
    private void resizeViews() {
        // Three equal squares across the screen, minus 30dp of padding and 40px each. Example: a
        // 1080px screen where 30dp is 90px gives (1080 - 90) / 3 - 40 = 290px.
        candyImageSize = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(30)) / 3 - 40;
        ViewGroup.LayoutParams layoutParams = imCandy1.getLayoutParams();
        // One LayoutParams object, taken from imCandy1, is given to all three images. They share
        // the same object, so a later change to one changes all three.
        layoutParams.width = layoutParams.height = candyImageSize;
        imCandy1.setLayoutParams(layoutParams);
        imCandy2.setLayoutParams(layoutParams);
        imCandy3.setLayoutParams(layoutParams);
        int horizontalMargin1 = DensityUtil.dp2px(15);
        int horizontalMargin2 = DensityUtil.dp2px(10);
        int horizontalMargin3 = DensityUtil.dp2px(15);
        // Screen width minus the two 15dp margins and the 10dp one. At a density where 15dp is
        // 45px, a 1080px screen gives 1080 - 120 = 960.
        int totalWidth = DensityUtil.getScreenWidth(getContext()) - (horizontalMargin1 + horizontalMargin2 + horizontalMargin3);
        // The house picture takes 0.388 of the width and is taller than it is wide. Mall and share
        // both get the rest at a flat ratio. Example with 960: width1 372, height 443; width2 588,
        // height2 207.
        int width1= (int) (totalWidth * 0.3880597F);
        int width2= totalWidth - width1;
        int height2= (int)(width2 * 0.35365853F);
        ViewGroup.LayoutParams layoutParams1=ivHouse1.getLayoutParams();
        layoutParams1.width=width1;
        layoutParams1.height= (int) (width1 * 1.1923077F);
        ivHouse1.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2=ivMall1.getLayoutParams();
        layoutParams2.width=width2;
        layoutParams2.height=height2;
        ivMall1.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3=ivShare1.getLayoutParams();
        layoutParams3.width=width2;
        layoutParams3.height=height2;
        ivShare1.setLayoutParams(layoutParams3);
    }

    /**
     * 定位成功后触发
     */
    final void onLocationSuccess() {

        // This fragment subscribes to LocationSuc itself, so locationSuc also runs on the main
        // thread. That handler sends getCityByRedis again and loads the home data for address.
        EventBusUtil.post(new LocationSuc());

        LogUtil2.e("dbg定位成功", city + address + district);
        getCityByRedis();
        // switchCity2 checks AppConfig.cityName, not this fragment's city field.
        switchCity2();
    }

    /**
     * 弹出省电提示框
     */
    private void showPowerSavingDialog() {
        // Only reached from applyPowerSaving when dialogModel is non-null and its switch is on.
        // getUrl() must be non-null for the isEmpty check.
        View view2 = getLayoutInflater().inflate(R.layout.dialog_power_saving, null);
        DialogWindow dialog5 = new DialogWindow(getHostActivity(), view2, R.style.DialogTheme);
        dialog5.setCancelable(true);
        dialog5.show();
        ImageView iv_dialog5 = (ImageView) view2.findViewById(R.id.iv_save_dialog_bg);
        RelativeLayout rl_savepower_button = (RelativeLayout) view2.findViewById(R.id.rl_savepower_button);
        ImageView iv_pass = (ImageView) view2.findViewById(R.id.iv_pass);
        if (!dialogModel.getUrl().isEmpty()) {
            ImageLoader.loadImage(getHostActivity(), dialogModel.getUrl(), 0, iv_dialog5);
        }
        // Both listeners receive the dialog so they can act on it. The dialog is already showing
        // at this point.
        iv_pass.setOnClickListener(new PowerSavingSkipListener(this, dialog5));
        rl_savepower_button.setOnClickListener(new JumpFlagClickListener(this, dialog5));
    }


    /**
     * 开启定位
     */
    final void startLocation() {

        // The option is set again on every start. With setOnceLocation(true), each start yields at
        // most one fix.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    final void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * 获取弹窗配置
     */
    final void getDialog() {
        // The token goes in as arg0 and is signed together with the endpoint path. The same path
        // is then appended to Check.getURL().
        Map<String, Object> data = new HashMap<>();
        data.put("arg0", token);
        d_2 params = AppUtils.buildSignedParams(data, "/api/attention/getAttention");
        LogUtil2.e("dbg获取弹窗参数", "/api/attention/getAttention");
        c_2.f(Check.getURL() + "/api/attention/getAttention")
                .a((Object) requestTag)
                .a(params)
                .a(new GetAttentionCallback(this, getActivity(), ""));
    }

    /**
     * 添加足迹信息
     */
    final void addHistory() {
        // pageIndex travels as arg1 beside the token. The signature covers both values and the
        // path.
        Map<String, Object> data = new HashMap<>();
        data.put("arg0", token);
        data.put("arg1", pageIndex);
        d_2 params = AppUtils.buildSignedParams(data, "/api/attention/addHistory");
        c_2.f(Check.getURL() + "/api/attention/addHistory")
                .a((Object) requestTag)
                .a(params)
                .a(new SendCallback(this, getActivity(), ""));
    }

    final boolean isServiceRunning(String serviceClassName) {
        // Needs the fragment to be attached, because getActivity() is dereferenced. On Android 8.0
        // and later, getRunningServices reports only the caller's own services, which still covers
        // this app's services.
        ActivityManager activityManager = (ActivityManager) (getActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(30);
        // Compares full class names and checks at most 30 services. A caller passes something like
        // AutomaticSubmissionServices.class.getName().
        for (int i = 0; i < runningServiceInfos.size(); i++) {
            if (runningServiceInfos.get(i).service.getClassName().toString().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 释放定位资源
     */
    private void releaseLocation() {
        // Setting the fields to null marks the client as gone. startLocation and stopLocation must
        // not run after this, because they dereference the client.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        LogUtil2.d("destroyLocation");
    }

    /**
     * @param view 点击
     */
    @OnClick({R.id.iv_share, R.id.iv_inform, R.id.ll_automobile, R.id.ll_electrombile, R.id.tv_cdb,
            R.id.ll_power_info, R.id.tv_bushmore, R.id.btn_save_beans1, R.id.btn_power_saving1,R.id.iv_scan,R.id.iv_house,R.id.iv_mall,R.id.ll_cdb,
            R.id.tv_automobile, R.id.tv_electrombile})
    @RequiresApi(api = Build.VERSION_CODES.M)
    void ViewClick(View view) {
        // Marked for API 23 because the power-saving branch calls checkWriteSettingsPermission,
        // which uses Settings.System.canWrite.
        switch (view.getId()) {
            case R.id.btn_power_saving1://省电设置
                // Re-read on each press, so halving starts from the stored value, not from a stale
                // field.
                powerSavingTime = PowerSavingUtil.getPowerSavingTime(context);
                checkWriteSettingsPermission();
                break;
            case R.id.iv_inform:
                openActivity(MessageActivity.class);
                break;
            case R.id.iv_scan:
                getTradeFlag();
                break;
            case R.id.iv_share:
                startActivity(new Intent(getActivity(), FriendsShareActivity.class));
                break;
            case R.id.iv_mall:
                // Launching the SDK task needs a non-empty invite code. Otherwise the press does
                // nothing.
                if (!getInviteCode().isEmpty()) {
                    SdkLauncher.launchTask(getHostActivity());
                }
                break;
            case R.id.tv_cdb:
            case R.id.ll_cdb:
                startActivity(new Intent(getActivity(), CdbActivity.class));
                break;
            case R.id.tv_bushmore:
                // candyBushState starts as "1" and becomes "2" when onComment gets a failure or an
                // empty list. In that state this button only shows a "not open yet" toast.
                if (candyBushState.equals("1")) {
                    openActivity(CandyBushActivity.class);
                }else {
                    ToastUtils.showToast("暂未开放");
                }
                break;
            case R.id.ll_power_info:
                openActivity(PowerInfoActivity.class);
                break;
            case R.id.ll_automobile:
            case R.id.ll_electrombile:
                startActivity(new Intent(getActivity(), EBike.class));
                break;
            case R.id.iv_house://短视频
                switchGlobal("shortVideoSwitch");
                break;
            case R.id.btn_save_beans1:
                // Save-beans path: guests, fast repeats and a submission already in flight are
                // refused first. AutomaticSubmissionServices.submitting is a static flag shared
                // with the service.
                if (isGuestLogin()) {
                    return;
                }
                if (!canSubmit) {
                    Toast.makeText(context, "提交太快了，请稍后尝试...", Toast.LENGTH_SHORT).show();
                    return;
                }
                //等同于提交过程中不能再进行发送。
                if (AutomaticSubmissionServices.submitting) {
                    Toast.makeText(context, "请稍后提交……", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both ints default to 0 when missing. With maxSecond 0, any updateTime of 0 or
                // more hits the nothing-to-submit toast below.
                int updateTime = MyApp.appPreferences.getInt("UpDateTime", 0);
                int maxSecond = MyApp.appPreferences.getInt("MaxSecond", 0);
                int chargeTime = 0;
                // ChargeTime is normally stored as an encrypted string. If decryption or parsing
                // fails, chargeTime stays 0. If it was stored as an int, getString throws
                // ClassCastException and the int is read instead.
                try {
                    String time = MyApp.appPreferences.getString("ChargeTime","");
                    String decode = CryptoUtil.decrypt(WelcomeActivity.privateKeyString, time, 2);
                    chargeTime = Integer.parseInt(decode);
                    LogUtil2.e("dbg获取decode", decode);
                    LogUtil2.e("dbg获取ChargeTime", chargeTime+"");
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    LogUtil2.e("dbg获取GeneralSecurityException", e.toString());
                } catch (NumberFormatException e) {
                    LogUtil2.e("dbg获取NumberFormatException", e.toString());
                } catch (java.lang.ClassCastException e) {
                    LogUtil2.e("dbg获取ClassCastException", e.toString());
                    chargeTime = MyApp.appPreferences.getInt("ChargeTime", 0);
                }
                // Example: updateTime 300, maxSecond 3600, chargeTime 900 passes, and
                // submitCharge(900, 600) sends the 600 seconds not yet submitted. With chargeTime
                // 0 from a failed read, this check always stops the submission.
                if (updateTime >= maxSecond || updateTime >= chargeTime) {
                    Toast.makeText(context, "暂无可提交信息...", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitCharge(chargeTime, chargeTime - updateTime);
                break;
            default:
                break;
        }
    }

    /**
     * 提交充电时长
     */
    public void submitCharge(final int cahrgeTime, int cacheTime) {
        // Set before the request so that another press during it is refused in ViewClick.
        // ChargeCallback receives the full charge time, while only the difference goes to the
        // server.
        AutomaticSubmissionServices.submitting=true;
        showLoadingDialog("", false, false);
        // A LinkedHashMap keeps arg0 before arg1 in insertion order when the map is signed with
        // the path.
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("arg0", token);
        data.put("arg1", cacheTime);

        LinkedHashMap<String, Object> paramsJson = AppUtils.buildSignedMap(data, "/api/charge");
        HttpClient.sendRequest(getContext(), true, Check.getURL() + "/api/charge", paramsJson, new ChargeCallback(this, cahrgeTime));

    }

    private void applyPowerSaving() {
        // The popup appears only when the server configuration turned it on. The settings changes
        // below run either way.
        if (dialogModel != null && dialogModel.getSwitchX()) {
            showPowerSavingDialog();
        }
        if (PowerSavingUtil.isPowerSavingEnabled(context)) {
            PowerSavingUtil.setPowerSavingEnabled(context, false);
        }
        AutomaticSubmissionServices.setRunning(true);
        // Example with a threshold of 20: presses starting from 120 store 60, then 30, then 15.
        // After that, 15 is no longer above 20 and stays.
        if (powerSavingTime > powerSavingThreshold) {
            PowerSavingUtil.setPowerSavingTime(context, powerSavingTime / 2);
            powerSavingTime = powerSavingTime / 2;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkWriteSettingsPermission() {//申请权限
        //6.0以上才需要权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getActivity())) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
                dialogBuilder.setTitle("请开启修改屏幕亮度权限");
                dialogBuilder.setMessage("请点击允许开启");
                dialogBuilder.setNegativeButton("拒绝", new WriteSettingsCancelListener(this));
                dialogBuilder.setPositiveButton("去开启", new WriteSettingsClickListener(this));
                // Not cancelable, so the user must press one of the two buttons.
                // WriteSettingsClickListener and WriteSettingsCancelListener handle those.
                dialogBuilder.setCancelable(false);
                dialogBuilder.show();
            } else {
                applyPowerSaving();
            }
        } else {
            applyPowerSaving();
        }
    }

    final void switchGlobal(String name) {
        Map<String, Object> data = new HashMap<>();
        // Reads the token from preferences at call time rather than the cached field. The switch
        // name is also handed to SwitchGlobalCallback so it knows which switch it asked about.
        data.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        data.put("arg1", name);
        d_2 params = AppUtils.buildSignedParams(data, "/api/switch/global");
        c_2.f(Check.getURL() + "/api/switch/global")
                .a((Object) "MENU")
                .a(params)
                .a(new SwitchGlobalCallback(this, getHostActivity(), "", name));
    }

    private void getTradeFlag() {
        // Sent with the "MENU" tag. The callback gets a message to show while the trade flag
        // loads.
        Map<String, Object> data = new HashMap<>();
        data.put("arg0", token);
        d_2 params = AppUtils.buildSignedParams(data, "/api/trade/getTradeFlag");
        LogUtil2.e("dbg获取参数", "/api/trade/getTradeFlag");
        c_2.f(Check.getURL() + "/api/trade/getTradeFlag")
                .a((Object) "MENU")
                .a(params)
                .a(new TradeFlagCallback(this, getHostActivity(), "正在获取交易权限"));
    }

    /**
     * 获取置顶公告
     */
    private void getTopNotice() {
        // Only the token is sent. TopNoticeCallback handles the reply.
        Map<String, Object> data = new HashMap<>();
        data.put("arg0", token);
        d_2 params = AppUtils.buildSignedParams(data, "/api/notice/getTopNotice");
        c_2.f(Check.getURL() + "/api/notice/getTopNotice")
                .a((Object) requestTag)
                .a(params)
                .a(new TopNoticeCallback(this, getActivity(), ""));
    }

    /**
     * 获取城市信息
     */
    private void getCityByRedis() {
        // Called from both onLocationSuccess and locationSuc after a fix. SpecialCityCallback
        // receives the reply and can hand it to setSpecialCities.
        Map<String, Object> data = new HashMap<>();
        data.put("arg0", token);
        d_2 params = AppUtils.buildSignedParams(data, "/api/attention/getCityByRedis");
        c_2.f(Check.getURL() + "/api/attention/getCityByRedis")
                .a((Object) requestTag)
                .a(params)
                .a(new SpecialCityCallback(this, getActivity(), ""));
    }
    /**
     * Keeps the first occurrence of each value, in order, using equals. Example: ["A","B","A"]
     * becomes ["A","B"]. The contains check makes it quadratic in the list length.
     */
    public void deduplicateCities(List cities) {
        uniqueCities = new ArrayList<>();
        for (Object city : cities) {
            if (!uniqueCities.contains(city)) {
                uniqueCities.add(city);
            }
        }
        cityList = uniqueCities;
    }

    private void setSpecialCities(SpecialCityBean bean) {
        // A null or empty list keeps the previous provinces, cities and cityList untouched.
        if (bean.getList() != null && bean.getList().size() > 0) {
            provinces = new ArrayList<>();
            cities = new ArrayList<>();
            for (int i = 0; i < bean.getList().size(); i++) {
                provinces.add(bean.getList().get(i).getProvince());
                cities.add(bean.getList().get(i).getCity());
            }
            // Only the provinces are deduplicated into cityList. cities keeps its duplicates and
            // stays index-aligned with provinces.
            deduplicateCities(provinces);
        }
    }

    /**
     * 当前城市是否在开城范围内
     */
    private void switchCity2() {
        // BusinessModeImpl decides whether the city is open. SwitchCityCallback gets this fragment
        // to act on the answer.
        new BusinessModeImpl().switchCity(AppConfig.cityName, getHostActivity(), new SwitchCityCallback(this));
    }

    /**
     * 定位的准备工作
     */
    final void initLocation() {// 初始化客户端
        // A previous client is detached from the shared listener and destroyed first, so a retry
        // does not leave two clients reporting to the same listener.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getActivity());
        // 初始化定位参数
        locationOption = createLocationOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // startLocation sets the same option again before starting.
        startLocation();
    }

    /**
     * 默认配置
     */
    private AMapLocationClientOption createLocationOption() {
        // Sets up a single high-accuracy fix with an address, a 30-second network timeout, no
        // cached position, no sensors and Wi-Fi scanning on. The HTTP protocol choice is made by a
        // static call, so it applies to every client.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setGpsFirst(false);
        //设置是否gps优先，只在高精度模式下有效。默认关闭
        option.setHttpTimeOut(30000);
        //设置网络请求超时时间。默认为30秒。
        option.setInterval(2000);
        //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
        option.setNeedAddress(true);
        //设置是否返回地址信息（默认返回地址信息）。
        option.setOnceLocation(true);
        //设置是否只定位一次,默认为false
        option.setOnceLocationLatest(false);
        //设置是否等待wifi刷新，默认为false。如果设置为true,会自动变为单次定位，持续定位时不要使用
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器。默认是false
        option.setSensorEnable(false);
        //设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        option.setWifiScan(true);
        //设置是否使用缓存定位,默认为true
        option.setLocationCacheEnable(false);
        //设置是否允许模拟位置
        option.setMockEnable(true);
        // A new option object is returned on each call, so each client built by initLocation gets
        // its own.
        return option;
    }

    @Override
    public void onComment(HomeCandyBushBean model, int code) {
        try {
            // candyBushState is set to "1" first. Only the empty-list branch sets it back to "2".
            if (code == 1) {
                candyBushState = "1";
                // Any null in the reply throws here or below. The catch prints it and leaves the
                // slots as they were, or partly updated.
                int size = model.getData().getData().size();
                // One or two items update only the first slots, and the remaining slots keep their
                // earlier images, text and listeners. More than three items show the first three.
                switch (Math.min(size, 3)) {
                    case 0:
                        imCandy1.setImageResource(R.mipmap.nocenterlist1);
                        tvCandytitle1.setText("趣充旗舰店1");
                        tvprice1.setText(1 + "糖豆");
                        imCandy2.setImageResource(R.mipmap.nocenterlist2);
                        tvCandytitle2.setText("趣充旗舰店2");
                        tvprice2.setText(1 + "糖豆");
                        imCandy3.setImageResource(R.mipmap.nocenterlist3);
                        tvCandytitle3.setText("趣充旗舰店3");
                        tvprice3.setText(1 + "糖豆");
                        candyBushState = "2";
                        // Placeholder slots get listeners that only toast, replacing any item
                        // listeners from an earlier reply.
                        llCandy1.setOnClickListener(v -> ToastUtils.showToast("暂未开放"));
                        llCandy2.setOnClickListener(v -> ToastUtils.showToast("暂未开放"));
                        llCandy3.setOnClickListener(v -> ToastUtils.showToast("暂未开放"));
                        break;
                    case 1:
                        ImageLoader.loadRoundedImage(getContext(), model.getData().getData().get(0).getPicture1(), candyImageSize, candyImageSize, imCandy1, DensityUtil.dp2px(4));
                        tvCandytitle1.setText(model.getData().getData().get(0).getName());
                        tvprice1.setText(model.getData().getData().get(0).getCandy() + "糖豆");
                        // Each filled slot gets a listener built with the whole model. Which open
                        // method each listener calls is decided in that listener class.
                        llCandy1.setOnClickListener(new CandyClickListener6(this, model));
                        break;
                    case 2:
                        ImageLoader.loadRoundedImage(getContext(), model.getData().getData().get(0).getPicture1(), candyImageSize, candyImageSize, imCandy1, DensityUtil.dp2px(4));
                        tvCandytitle1.setText(model.getData().getData().get(0).getName());
                        tvprice1.setText(model.getData().getData().get(0).getCandy() + "糖豆");
                        ImageLoader.loadRoundedImage(getContext(), model.getData().getData().get(1).getPicture1(), candyImageSize, candyImageSize, imCandy2, DensityUtil.dp2px(4));
                        tvCandytitle2.setText(model.getData().getData().get(1).getName());
                        tvprice2.setText(model.getData().getData().get(1).getCandy() + "糖豆");
                        llCandy1.setOnClickListener(new CandyClickListener4(this, model));
                        llCandy2.setOnClickListener(new CandyClickListener5(this, model));
                        break;
                    case 3:
                        ImageLoader.loadRoundedImage(getContext(), model.getData().getData().get(0).getPicture1(), candyImageSize, candyImageSize, imCandy1, DensityUtil.dp2px(4));
                        tvCandytitle1.setText(model.getData().getData().get(0).getName());
                        tvprice1.setText(model.getData().getData().get(0).getCandy() + "糖豆");
                        ImageLoader.loadRoundedImage(getContext(), model.getData().getData().get(1).getPicture1(), candyImageSize, candyImageSize, imCandy2, DensityUtil.dp2px(4));
                        tvCandytitle2.setText(model.getData().getData().get(1).getName());
                        tvprice2.setText(model.getData().getData().get(1).getCandy() + "糖豆");
                        ImageLoader.loadRoundedImage(getContext(), model.getData().getData().get(2).getPicture1(), candyImageSize, candyImageSize, imCandy3, DensityUtil.dp2px(4));
                        tvCandytitle3.setText(model.getData().getData().get(2).getName());
                        tvprice3.setText(model.getData().getData().get(2).getCandy() + "糖豆");
                        llCandy1.setOnClickListener(new CandyClickListener1(this, model));
                        llCandy2.setOnClickListener(new CandyClickListener2(this, model));
                        llCandy3.setOnClickListener(new CandyClickListener3(this, model));
                        break;
                    default:
                        break;
                }
            } else {
                // A failure code shows the same placeholders as an empty list and closes the
                // "more" entry.
                llCandy1.setOnClickListener(v -> ToastUtils.showToast("暂未开放"));
                llCandy2.setOnClickListener(v -> ToastUtils.showToast("暂未开放"));
                llCandy3.setOnClickListener(v -> ToastUtils.showToast("暂未开放"));
                imCandy1.setImageResource(R.mipmap.nocenterlist1);
                tvCandytitle1.setText("趣充旗舰店1");
                tvprice1.setText(1 + "糖豆");
                imCandy2.setImageResource(R.mipmap.nocenterlist2);
                tvCandytitle2.setText("趣充旗舰店2");
                tvprice2.setText(1 + "糖豆");
                imCandy3.setImageResource(R.mipmap.nocenterlist3);
                tvCandytitle3.setText("趣充旗舰店3");
                tvprice3.setText(1 + "糖豆");
                candyBushState = "2";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts as "1", so the "more" button opens the candy list before any reply arrives.
     */
    private String candyBushState = "1";

    /**
     * Opens the item at index 2, the third slot, and passes its id as a string extra. The list
     * needs at least three items, and getContext() must be non-null.
     */
    public void openFirstCandyShop(HomeCandyBushBean model, View view) {
        Intent intent = new Intent(getContext(), StoreShopDetailActivity.class);
        intent.putExtra("commodityId", model.getData().getData().get(2).getId() + "");
        getContext().startActivity(intent);
    }

    /**
     * Opens the item at index 0 with its id as the commodityId extra.
     */
    public void openFirstCandy(HomeCandyBushBean model, View view) {
        Intent intent = new Intent(getContext(), StoreShopDetailActivity.class);
        intent.putExtra("commodityId", model.getData().getData().get(0).getId() + "");
        getContext().startActivity(intent);
    }
    /**
     * Opens the item at index 1. The list needs at least two items.
     */
    public void openSecondCandy(HomeCandyBushBean model, View view) {
        Intent intent = new Intent(getContext(), StoreShopDetailActivity.class);
        intent.putExtra("commodityId", model.getData().getData().get(1).getId() + "");
        getContext().startActivity(intent);
    }

    /**
     * Same behavior as openFirstCandy: opens the item at index 0.
     */
    public void openFirstCandyDetail(HomeCandyBushBean model, View view) {
        Intent intent = new Intent(getContext(), StoreShopDetailActivity.class);
        intent.putExtra("commodityId", model.getData().getData().get(0).getId() + "");
        getContext().startActivity(intent);

    }

    /**
     * Same behavior as openSecondCandy: opens the item at index 1.
     */
    public void openSecondCandyShop(HomeCandyBushBean model, View view) {
        Intent intent = new Intent(getContext(), StoreShopDetailActivity.class);
        intent.putExtra("commodityId", model.getData().getData().get(1).getId() + "");
        getContext().startActivity(intent);

    }

    /**
     * Same behavior as openFirstCandy: opens the item at index 0.
     */
    public void openFirstCandyItem(HomeCandyBushBean model, View view) {
        Intent intent = new Intent(getContext(), StoreShopDetailActivity.class);
        intent.putExtra("commodityId", model.getData().getData().get(0).getId() + "");
        getContext().startActivity(intent);
    }

    /**
     * banner 部分
     */
    @Override
    public void onBanner(HomeBannerBean model, int code) {
        try {
            if (code == 1) {
                if (model.getData().isHomeCenterRotation()) {
                    newbannerView.setVisibility(View.VISIBLE);
                } else {
                    newbannerView.setVisibility(View.GONE);
                }
                // This size check runs after the rotation flag, so its result is the one that
                // stays. An empty homeCenter hides the strip, and a non-empty one shows it
                // whatever the flag says.
                if (model.getData().getHomeCenter().size() == 0) {
                    newbannerView.setVisibility(View.GONE);
                } else {
                    newbannerView.setVisibility(View.VISIBLE);
                }

                // An empty picture URL falls back to a bundled image. A null URL throws, and the
                // catch leaves the remaining updates undone.
                if (model.getData().getLoveHouse().getPic().equals("")){
                    ivHouse1.setImageResource(R.mipmap.ic_home_video);
                } else {
                    ImageLoader.loadImage(getContext(), model.getData().getLoveHouse().getPic(), 0, ivHouse1);
                }

                if (model.getData().getLuckDraw().getPic().equals("")){
                    ivMall1.setImageResource(R.mipmap.ic_my_dividend);
                } else {
                    ImageLoader.loadImage(getContext(), model.getData().getLuckDraw().getPic(), 0, ivMall1);
                }

                if (model.getData().getInviteFriends().getPic().equals("")){
                    ivShare1.setImageResource(R.mipmap.ic_tj);
                } else {
                    ImageLoader.loadImage(getContext(), model.getData().getInviteFriends().getPic(), 0, ivShare1);
                }

                // The listeners get the whole model. The on...Click methods below read each
                // entry's URL only when the user taps.
                ivShare1.setOnClickListener(new InviteFriendsClickListener(this, model));
                ivHouse1.setOnClickListener(new LoveHouseClickListener(this, model));
                ivMall1.setOnClickListener(new LuckDrawClickListener(this, model));

                int marginDp15 = DensityUtil2.dp2px(15);
                // Example: on a 1080px screen where 15dp is 45px, the width is 990 and the height
                // is (int)(990 * 0.23188406) = 229.
                int bannerWidth = ScreenUtil.getScreenWidth(getContext()) - marginDp15 * 2;
                int bannerHeight = (int) (bannerWidth * 0.23188406F);
                // The computed height is set on the vertical bannerView. newbannerView gets the
                // width, height and margin through BannerSizeConfig.
                ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                layoutParams.height = bannerHeight;
                bannerView.setLayoutParams(layoutParams);
                bannerImageUrls.clear();
                for (int i = 0; i < model.getData().getHomeCenter().size(); i++) {
                    bannerImageUrls.add(model.getData().getHomeCenter().get(i).getPic());
                }
                newbannerView.setIndicatorImages(
                        R.drawable.home_indicator_s,
                        R.drawable.home_indicator_h
                );

                // setData, setSizeConfig and setListener return the banner, so the chain ends with
                // start().
                newbannerView.setData(bannerImageUrls).setSizeConfig(new BannerSizeConfig(bannerWidth, bannerHeight, marginDp15)).setListener(new BannerItemClickListener(this, model)).start();
            } else {
                // On failure only the images and the strip change. Listeners from an earlier
                // successful reply stay attached.
                newbannerView.setVisibility(View.GONE);
                ivHouse1.setImageResource(R.mipmap.ic_lovehome);
                ivMall1.setImageResource(R.mipmap.ic_cj);
                ivShare1.setImageResource(R.mipmap.ic_tj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在指定的线程执行
    public void MessageEventBus(BeansInformation information) {
        // Type 0 only starts or stops the animation. Any other type also carries the bean count
        // and the charging time.
        if (information.getType() == 0) {
            if (information.isAnimation()) {
                gifDrawable.start();
            } else {
                gifDrawable.stop();
            }
        } else {
            if (!gifDrawable.isPlaying()) {
                gifDrawable.start();
            }
            tvBeansNum.setText("今日糖豆奖励：" + information.getBeansNum());
            clockView.setCurrentValues(information.getChargingTime());
            // AppConfig.chargingTime keeps the event's value even if the reset below then clears
            // the display.
            AppConfig.chargingTime = information.getChargingTime() + "";
            // TodayDate must equal the stored phone followed by today's date. When it differs,
            // every appPreferences entry is cleared, ChargeTime and UpDateTime included, and the
            // display is set back to 0.
            if (!MyApp.appPreferences.getString("TodayDate", "").equals(MyApp.sharedPreferences.getString("Phone", "") + AppUtils.getCurrentDate())) {
                MyApp.appPreferences.edit().clear().commit();
                tvBeansNum.setText("今日糖豆奖励：0");
                clockView.setCurrentValues(0.0F);
            }
        }
    }

    public void onBannerClick(HomeBannerBean bannerBean, int position) {
        try {
                    // Flag 1 opens the URL in CarouselActivity, 2 a store by merchantId, 3 a
                    // commodity, 5 the URL in BuyFolwActivity. Other flags do nothing. Any
                    // exception, such as a bad position, shows the no-link toast.
                    switch (bannerBean.getData().getHomeCenter().get(position).getJumpFlag()) {
                        case 1: // 连接新页面

                            if (bannerBean.getData().getHomeCenter().get(position).getUrl() != null) {
                                Intent intent = new Intent(getContext(), CarouselActivity.class);
                                intent.putExtra("url", bannerBean.getData().getHomeCenter().get(position).getUrl());
                                startActivity(intent);
                            }else {
                                ToastUtils.showToast("该轮播暂无链接内容");
                            }
                            break;
                        case 2:
                            Intent intent = new Intent(getContext(), StoreActivity.class);//门店
                            intent.putExtra("merchantId", bannerBean.getData().getHomeCenter().get(position).getMerchantId() + "");
                            getContext().startActivity(intent);
                            break;
                        case 3:
                            Intent intent1 = new Intent(getContext(), StoreShopDetailActivity.class);//门店商品
                            intent1.putExtra("commodityId", bannerBean.getData().getHomeCenter().get(position).getCommodityId() + "");
                            getContext().startActivity(intent1);
                            break;
                        case 5:
                            Intent intent3 = new Intent(getContext(), BuyFolwActivity.class);
                            intent3.putExtra("jumpWebUrl", bannerBean.getData().getHomeCenter().get(position).getUrl());
                            getContext().startActivity(intent3);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    ToastUtils.showToast("该轮播暂无链接内容");
                    e.printStackTrace();
                }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String msg) {
        // Only "logout" is handled. Clearing hotFragment makes the next initTabs rebuild both
        // tabs.
        switch (msg) {
            case "logout": {
                hotFragment=null;
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationSuc(LocationSuc msg) {
        // Clearing hotFragment makes loadHomeData build fresh tab fragments for the new address
        // rather than just changing their city.
        hotFragment=null;
        getCityByRedis();
        loadHomeData(address);
    }
    //初始tab栏的方法
    private void initTabs(String city) {
        try {
            // recommendFragment is always created together with hotFragment, so it is non-null
            // here as well.
            if (hotFragment!=null){
                hotFragment.changeCity(city);
                recommendFragment.changeCity(city);
            }else {
                // This local array shadows the tabNames field. TabTitleAdapter receives these two
                // titles.
                String[] tabNames = {"秒杀爆品", "精品推荐"};
                List<Fragment> list = new ArrayList<>();
                hotFragment=NewsHomeBottomFragment.newInstance("0",city);
                recommendFragment = NewsHomeBottomFragment.newInstance("1",city);
                list.add(hotFragment);
                list.add(recommendFragment);
                FragmentAdapter adapter= new FragmentAdapter(getChildFragmentManager(), list);
                viewPager.setAdapter(adapter);
                // A limit equal to the page count keeps both tab fragments alive while the user
                // swipes between them.
                viewPager.setOffscreenPageLimit(list.size());
                CommonNavigator navigator = new CommonNavigator(getContext());
                // Adjust mode spreads the titles across the whole width, with the side padding set
                // to 0.
                navigator.setAdjustMode(true);
                navigator.setRightPadding(0);
                navigator.setLeftPadding(0);
                navigator.setAdapter(new TabTitleAdapter(this, tabNames));
                tabLayout.setNavigator(navigator);
                if (pageChangeListener != null) {
                    viewPager.removeOnPageChangeListener(pageChangeListener);
                }
                pageChangeListener = new PageChangeListener(this);
                viewPager.addOnPageChangeListener(pageChangeListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadHomeData(String city) {
        // Both requests pass this fragment, which implements both callback interfaces. The tabs
        // are set up right away, without waiting for the replies.
        homeModel.getIndexFlashCommodity(city, getHostActivity(), this);
        homeModel.getHomeInfo(city, getHostActivity(), this);
        initTabs(city);
    }

    /**
     * 获取轮播图
     */
    final void getCarousels(String city) {
        // The city goes as arg1 beside the token. CarouselCallback receives the reply.
        Map<String, Object> data = new HashMap<>();
        data.put("arg0", token);
        data.put("arg1", city);
        d_2 params = AppUtils.buildSignedParams(data, "/api/carousel/getCarousels");
        c_2.f(Check.getURL() + "/api/carousel/getCarousels")
                .a((Object) requestTag)
                .a(params)
                .a(new CarouselCallback(this, getActivity(), ""));
    }

    /**
     * 反地理编码
     */
    private void reverseGeocode(double lat, double lng) {
        // The search runs asynchronously and reports to GeocodeListener. 200 is the search radius
        // around the point, and "autonavi" names the coordinate system of lat and lng.
        GeocodeSearch search = new GeocodeSearch(getHostActivity());
        search.setOnGeocodeSearchListener(new GeocodeListener(this));
        LatLonPoint point = new LatLonPoint(lat, lng);
        search.getFromLocationAsyn(new RegeocodeQuery(point, 200.0F, "autonavi"));
    }

    private void showNoticeDialog(String message, String title) {
        try {
            // getContext() may be null once the fragment is detached. The builder's failure is
            // then only logged.
            CommonDialogBuilder builder = new CommonDialogBuilder(getContext());
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(" ", new NoticeDialogClickListener(this));
            builder.create().show();
        } catch (Exception e) {
            LogUtil2.e("dbg2020.6.18", e.toString());
        }
    }

    public void getAppCalData(int type) {
        // type is not sent to the server. It is only handed to HomeDataCallback: 0 on first load,
        // 1 on pull to refresh.
        Map<String, Object> data = new HashMap<>();
        data.put("arg0", token);
        d_2 params = AppUtils.buildSignedParams(data, "/api/cal/getAppCalData");
        c_2.f(Check.getURL() + "/api/cal/getAppCalData")
                .a((Object) requestTag)
                .a(params)
                .a(new HomeDataCallback(this, getActivity(), "", type));
    }

    /**
     * 刷新全部
     *
     * @param type
     */
    private void refreshAll(int type) {
        // Both requests are sent without waiting on each other.
        getTopNotice();
        getAppCalData(type);
    }

    /**
     * 修改系统设置权限返回后的处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is checked again rather than trusting resultCode. Below API 23 this
        // branch never runs.
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(context)) {
                applyPowerSaving();
            } else {
                Toast.makeText(context, "您已拒绝修系统屏幕亮度权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void onInviteFriendsClick(HomeBannerBean model, View view) {
        // An empty URL opens the built-in share screen. Any other URL opens in CarouselActivity. A
        // null URL throws.
        if (model.getData().getInviteFriends().getUrl().equals("")){
            startActivity(new Intent(getActivity(), FriendsShareActivity.class));
        } else {
            Intent intent = new Intent(getContext(), CarouselActivity.class);
            intent.putExtra("url", model.getData().getInviteFriends().getUrl());
            startActivity(intent);
        }

    }
    public void onLoveHouseClick(HomeBannerBean model, View view) {
        // An empty URL asks the server about the short-video switch, just as the house button
        // does.
        if (model.getData().getLoveHouse().getUrl().equals("")){
            switchGlobal("shortVideoSwitch");
        } else {
            Intent intent = new Intent(getContext(), CarouselActivity.class);
            intent.putExtra("url", model.getData().getLoveHouse().getUrl());
            startActivity(intent);
        }

    }
    public void onLuckDrawClick(HomeBannerBean model, View view) {
        // With no URL, the energy switch is asked for only when an invite code exists. Otherwise
        // the tap does nothing.
        if (model.getData().getLuckDraw().getUrl().equals("")){
            if (!getInviteCode().isEmpty()) {
                switchGlobal("energySwitch");
            }
        } else {
            Intent intent = new Intent(getContext(), CarouselActivity.class);
            intent.putExtra("url", model.getData().getLuckDraw().getUrl());
            startActivity(intent);
        }
    }
    public void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {//AppBarOffsetChangedListener监听器时候用到此方法
        // Refreshing is allowed only while the app bar is fully expanded, so a pull while it is
        // collapsed scrolls the content instead. The state is changed only when it differs.
        boolean enable = verticalOffset == 0;
        if (enable != swipeRefresh.isEnabled()) {
            swipeRefresh.setEnabled(enable);
        }
    }

    // Members that the tab's listeners and reply handlers call.

    static String getCityName(HomePageFragment fragment) {
        // These accessors let listeners and reply handlers read and set the place fields, with
        // null always stored and returned as "".
        return fragment.city == null ? "" : fragment.city;
    }

    static void setCityName(HomePageFragment fragment, String name) {
        fragment.city = name == null ? "" : name;
    }

    static String getProvinceName(HomePageFragment fragment) {
        return fragment.province == null ? "" : fragment.province;
    }

    static void setProvinceName(HomePageFragment fragment, String name) {
        fragment.province = name == null ? "" : name;
    }

    static String getDistrictName(HomePageFragment fragment) {
        return fragment.district == null ? "" : fragment.district;
    }

    static void setDistrictName(HomePageFragment fragment, String name) {
        fragment.district = name == null ? "" : name;
    }

    /**
     * The device is located: the city becomes the title and the city whose home data loads, then
     * the special places and the open-city check are asked for.
     */
    static void refreshCityData(HomePageFragment fragment) {
        // Does nothing once the fragment has lost its host or its views. The located city then
        // becomes both the title and address before onLocationSuccess runs.
        if (fragment.getHostActivity() == null || fragment.tvTitle == null) {
            return;
        }
        fragment.address = getCityName(fragment);
        fragment.tvTitle.setText(fragment.address);
        fragment.onLocationSuccess();
    }

    /** The title shows name, or that locating failed when there is none. */
    static void updateCityTitle(HomePageFragment fragment, String name) {
        if (fragment.tvTitle == null) {
            return;
        }
        // On a failed or empty name, the title becomes a retry button. A later successful name
        // changes the text but leaves that listener attached.
        if (name == null || name.isEmpty()) {
            fragment.tvTitle.setText("定位失败");
            fragment.tvTitle.setOnClickListener(new RetryLocateClickListener(fragment));
        } else {
            fragment.tvTitle.setText(name);
        }
    }

    static void reverseGeocode(HomePageFragment fragment, double lat, double lng) {
        // Hands the coordinates to the private reverseGeocode, whose result goes to
        // GeocodeListener.
        fragment.reverseGeocode(lat, lng);
    }

    static DialogModel getHomeData(HomePageFragment fragment) {
        // Returns dialogModel as it is, which may be null.
        return fragment.dialogModel;
    }

    static void switchGlobal(HomePageFragment fragment, String name) {
        fragment.switchGlobal(name);
    }

    static boolean isServiceRunning(HomePageFragment fragment, String serviceClassName) {
        return fragment.isServiceRunning(serviceClassName);
    }

    static Context getContext(HomePageFragment fragment) {
        // Returns the activity cached in initView. It is null if initView has not run.
        return fragment.context;
    }

    static Intent createServiceIntent(HomePageFragment fragment) {
        // Returns the same Intent instance on every call.
        return fragment.submissionIntent;
    }

    /** Pull to refresh: today's data (without restarting the service), the notices and the content. */
    static void refresh(HomePageFragment fragment) {
        // The spinner is stopped right away, before any reply arrives. The data reloads for the
        // current address.
        fragment.refreshAll(1);
        fragment.loadHomeData(fragment.address);
        fragment.swipeRefresh.setRefreshing(false);
    }

    /** Locate again. */
    static void initLocation(HomePageFragment fragment) {
        // Destroys any current client and starts a new one-shot fix.
        fragment.initLocation();
    }

    static int getPageIndex(HomePageFragment fragment) {
        // Always 0 in this class, since nothing here writes pageIndex.
        return fragment.pageIndex;
    }

    static void setSpecialCities(HomePageFragment fragment, SpecialCityBean bean) {
        // A null or empty server list leaves the current lists in place.
        fragment.setSpecialCities(bean);
    }

    /** The special provinces and places. */
    static List<String> getProvinces(HomePageFragment fragment) {
        // Returns the live list. setSpecialCities swaps in new objects, so a caller holding an
        // older reference does not see later updates.
        return fragment.provinces;
    }

    static List<String> getCities(HomePageFragment fragment) {
        // Index-aligned with getProvinces and may contain duplicates.
        return fragment.cities;
    }

    /** The place that the title shows is the one whose home data loads; a new one reloads it. */
    static void loadPlace(HomePageFragment fragment, String place) {
        // Example: with address "A", place "A" or "" does nothing, while "B" sets address to "B"
        // and reloads the goods, the home info and the tabs for "B".
        if (place == null || place.isEmpty() || place.equals(fragment.address)) {
            return;
        }
        fragment.address = place;
        fragment.loadHomeData(place);
    }
}
