/*
 * Drives the account page in two modes, personal and shop. Each mode has its own panel (rlUser or
 * rlShop), title colour, refresh-header colours and top-info request, chosen by loadTopInfo(0) or
 * loadTopInfo(1). The tab buttons, the static switchToShop flag and the "change"/"change1" event
 * strings set currentMode, which onRefresh reads to pick the request to repeat. Request callbacks
 * are built with this fragment, and the package-private setters hold the status strings and beans
 * that ViewClick reads to route each tap to a screen, a toast or a server switch check. Person
 * data loads in onCreateView, and every later onStart triggers a refresh.
 */
package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.AboutUsActivity;
import com.cynenix.equchong.activity.AuthenticationActivity;
import com.cynenix.equchong.activity.CityParnterActivity;
import com.cynenix.equchong.activity.CityPeopleActivity;
import com.cynenix.equchong.activity.ContributionActivity;
import com.cynenix.equchong.activity.FreezePointActivity;
import com.cynenix.equchong.activity.FriendsShareActivity;
import com.cynenix.equchong.activity.LivenessActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.MyTeamActivity;
import com.cynenix.equchong.activity.PersonalInformationActivity;
import com.cynenix.equchong.activity.PointdetailActivity;
import com.cynenix.equchong.activity.PowerInfoActivity;
import com.cynenix.equchong.activity.PromoterRegActivity;
import com.cynenix.equchong.activity.PromoterShareActivity;
import com.cynenix.equchong.activity.ServiceCenter;
import com.cynenix.equchong.activity.SettingActivity;
import com.cynenix.equchong.activity.ShopCenterInfoActivity;
import com.cynenix.equchong.activity.ShopCenterListActivity;
import com.cynenix.equchong.activity.ShopRegActivity;
import com.cynenix.equchong.activity.ShopRegCommitAuditingActivity;
import com.cynenix.equchong.activity.ShopRegCommitAuditingFailedActivity;
import com.cynenix.equchong.activity.ShopWithdrawActivity;
import com.cynenix.equchong.activity.SubAccountActivity;
import com.cynenix.equchong.activity.UserCodeActivity;
import com.cynenix.equchong.activity.UserGradeActivity;
import com.cynenix.equchong.activity.business.CancellationActivity;
import com.cynenix.equchong.activity.business.MineOrderActivity;
import com.cynenix.equchong.activity.business.StateMentListActivity;
import com.cynenix.equchong.activity.home.MessageActivity;
import com.cynenix.equchong.activity.mine.AskPortableActivity;
import com.cynenix.equchong.activity.mine.CollectionActivity;
import com.cynenix.equchong.activity.mine.FeedBackListActivity;
import com.cynenix.equchong.activity.mine.LogoutActivity;
import com.cynenix.equchong.activity.mine.LogoutStatusActivity;
import com.cynenix.equchong.activity.mine.ShopManagerActivity;
import com.cynenix.equchong.activity.mine.ShopOrderActivity;
import com.cynenix.equchong.activity.mine.ShopPersonActivity;
import com.cynenix.equchong.activity.task.TaskActivity;
import com.cynenix.equchong.adapter.BaseFragment;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.DialogWindow;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.MyInfoBean;
import com.cynenix.equchong.model.ShopCenterInfo;
import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ScoreUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.ycbjie.ycupdatelib.UpdateFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh listener so the SmartRefreshLayout calls back into onRefresh. initView
 * registers it, and onLoadMore stays empty because load-more is turned off.
 */
public class MyFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Public and static, so it can be set without a reference to the fragment. onRefresh reads it
     * once, forces shop mode, then clears it, so it affects only the next refresh.
     */
    public static boolean switchToShop = false;
    /**
     * currentMode only ever holds these two values. The event handler assigns the literals
     * "person" and "shop", which equal these constants, so the switch in onRefresh still matches
     * them.
     */
    private static final String TYPE_PERSON="person";
    private static final String TYPE_SHOP="shop";
    @BindView(R.id.change_person)
    RelativeLayout changePerson;
    @BindView(R.id.change_shop)
    RelativeLayout changeShop;
    @BindView(R.id.iv_head_portraits)
    CircleImageView ivHeadPortraits;
    @BindView(R.id.iv_head_level)
    ImageView iv_head_level;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_city_people)
    LinearLayout ll_city_people;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.iv_citypeople)
    ImageView iv_citypeople;
    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.iv_my_twinkle)
    ImageView iv_my_twinkle;
    @BindView(R.id.tv_animation_text1)
    TextView tv_animation_text1;
    @BindView(R.id.tv_animation_text2)
    TextView tv_animation_text2;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_promoter)
    BrandTextView tv_promoter;
    @BindView(R.id.tv_nickname)
    BrandTextView tvNickname;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.m_you)
    ImageView mYou;
    @BindView(R.id.tv_points_freeze)
    TextView tv_points_freeze;
    @BindView(R.id.stars)
    AppCompatImageView stars;
    @BindView(R.id.stars2)
    AppCompatImageView stars2;
    @BindView(R.id.stars3)
    AppCompatImageView stars3;
    @BindView(R.id.stars4)
    AppCompatImageView stars4;
    @BindView(R.id.stars5)
    AppCompatImageView stars5;
    @BindView(R.id.starsScore)
    AppCompatTextView starsScore;
    @BindView(R.id.tv_shop)
    BrandTextView tv_shop;
    @BindView(R.id.ct_num)
    TextView ctNum;
    @BindView(R.id.tv_shopperson)
    TextView tvShopperson;
    @BindView(R.id.m_qiang)
    ImageView mQiang;
    @BindView(R.id.tv_candynum)
    TextView tvCandynum;
    @BindView(R.id.m_hui)
    ImageView mHui;
    @BindView(R.id.im_shop)
    CircleImageView imShop;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_kycandy)
    TextView tvKycandy;
    @BindView(R.id.tv_djcandy)
    TextView tvDjcandy;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;

    @BindView(R.id.tv_contribution_value)
    TextView tvContributionValue;
    @BindView(R.id.tv_liveness)
    TextView tvLiveness;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.layout_shop)
    LinearLayout layout_shop;
    @BindView(R.id.layout_points_detail)
    LinearLayout layout_points_detail;
    @BindView(R.id.layout_promoter_register)
    LinearLayout layout_promoter_register;

    @BindView(R.id.view_title)
    View view_title;

    @BindView(R.id.tv_shopcenterinfo)
    TextView tv_shopcenterinfo;
    /**
     * Starts as TYPE_PERSON in initView. It decides which top-info endpoint onRefresh calls again,
     * but it does not change the visible panel by itself.
     */
    private String currentMode;

    /**
     * Captured in onCreateView and returned by the static getContext(MyFragment) below. It stays
     * null before the view is created.
     */
    Context context;
    Unbinder unbinder;
    String avatarUrl;
    String userNickname;
    /**
     * A string code that layout_shop and change_shop branch on: "0" means no application, "1" a
     * merchant, "2" in review, "3" cancelled, "4" rejected, "5" maintenance, "6" approved, and "7"
     * to "9" go to LogoutStatusActivity. It is null until setMerchantInfo is called.
     */
    String shopStatus;
    String shopFeedback; //店铺驳回原因
    String cityPartner; //城市合伙人状态
    /**
     * "1" means the user is already a promoter. That blocks shop registration in layout_shop and
     * opens PromoterShareActivity in layout_promoter_register.
     */
    String promoterStatus;
    String realStatus;
    /**
     * Passed as the "SHOPINFO" extra. While it is null, tapping tv_shopcenterinfo opens nothing.
     */
    ShopCenterInfo shopCenterInfo;
    /**
     * Read only for getData().getFeedback() when shopStatus is "7", "8" or "9", so it must be set
     * before those taps.
     */
    MyInfoBean myInfo;
    /**
     * onStart skips the auto-refresh on the first start, because onCreateView has just called
     * loadTopInfo(0). Refreshing there as well would send the same request twice.
     */
    private boolean firstStart = true; //第一次外出进入
    private AMapLocationClient locationClient;

    private AMapLocationClientOption locationOption;

    /**
     * Starts false. While it stays false, tapping ll_city_people shows a toast and does not open
     * CityPeopleActivity.
     */
    Boolean cityPeopleEnabled = false;

    public MyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null);
        // Binding must come before initView and loadTopInfo, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // This registration is paired with the unregister in onDestroy, so strings(String) can
        // receive events for that whole span.
        EventBusUtil.register(this);
        initView();
        // The person request runs first, matching the TYPE_PERSON mode that initView has just set.
        loadTopInfo(0);
        return view;
    }

    private void initView() {
        // Person is the default mode on every view creation. Shop mode is reached only through
        // change_shop, switchToShop or the "change" event.
        currentMode=TYPE_PERSON;
        applyStatusBarHeight(view_title);
        view_title.setBackgroundColor(getHostActivity().getResources().getColor(R.color.text_color_my_shape_version_two));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With load-more off, the layout only ever calls onRefresh, and onLoadMore is never
        // triggered.
        refreshLayout.setEnableLoadMore(false);
        // The permission request also runs on each person-mode refresh, but never in shop mode.
        requestPermission();

        // Scales from 70% to 110% around the view's centre, because both pivots are 0.5 relative
        // to the view itself. With REVERSE and INFINITE repeat, each 1000 ms pass goes up and the
        // next comes back down, so one full pulse takes 2 s.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.1f, 0.7f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        //设置循环模式
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        //设置动画循环次数
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // Both text views share one animation instance, so they pulse in step.
        tv_animation_text1.startAnimation(scaleAnimation);
        tv_animation_text2.startAnimation(scaleAnimation);

        //动画：闪光
        Animation alphaAnimation = new TranslateAnimation(-3000,3000, 0, 0);
        //设置时长
        alphaAnimation.setDuration(1500);
        // Each pass moves the view from x = -3000 to +3000 px over 1500 ms. 99999 repeats at 1.5 s
        // each come to 149998.5 s, about 41.7 hours of sweeping.
        alphaAnimation.setRepeatCount(99999);
        //设置View的动画效果
        iv_my_twinkle.setAnimation(alphaAnimation);
        //立即开始
        alphaAnimation.startNow();
    }


    /**
     * ButterKnife sends every listed id to this one method, which switches on v.getId(). An id
     * listed here with no case below does nothing when tapped. Several entries go through
     * requestSwitch instead of opening a screen directly.
     */
    @OnClick({R.id.change_person, R.id.iv_head_portraits, R.id.iv_head_level, R.id.ll_Setting,
            R.id.ll_QRcode_people, R.id.ll_about_us, R.id.ll_inform, R.id.iv_inform, R.id.change_shop, R.id.ll_city_people,
            R.id.ll_my_task, R.id.ll_my_video, R.id.tv_shopperson, R.id.ll_authentication, R.id.layout_points_detail,
            R.id.tv_newshopmanager, R.id.tv_logout, R.id.question, R.id.ll_my_game, R.id.ll_my_book, R.id.ll_my_office,
            R.id.ll_businesscollege, R.id.ll_my_order, R.id.ll_my_collection, R.id.ll_my_team, R.id.rl_dividend,
            R.id.ll_my_draw, R.id.tv_zmanager, R.id.tv_order, R.id.tv_shopwithdraw, R.id.tv_details, R.id.tv_askportable,
            R.id.layout_contribution_value, R.id.layout_liveness, R.id.layout_promoter_register, R.id.layout_feedback,
            R.id.layout_shop, R.id.tv_shopcenterinfo, R.id.tv_shopcode, R.id.tv_cancellation, R.id.layout_city_partner, R.id.layout_share,
            R.id.rl_lottery,R.id.iv_freeze_question,R.id.layout_points_detail_freeze})
    void ViewClick(View v) {
        Intent intent;
        Intent intent2;
        switch (v.getId()) {
            case R.id.change_person://个人按钮
                // The request is asynchronous, so loading before the mode and colours are set does
                // not change the result. The reply arrives after this whole case has run.
                loadTopInfo(0);
                currentMode=TYPE_PERSON;
                view_title.setBackgroundColor(getHostActivity().getResources().getColor(R.color.text_color_my_shape_version_two));
                rlUser.setVisibility(View.VISIBLE);
                rlShop.setVisibility(View.GONE);
                classicsHeader.setPrimaryColor(getResources().getColor(R.color.color_f5f5f5));
                classicsHeader.setAccentColor(getResources().getColor(R.color.text_color_my_shape_version_two));
                break;
            case R.id.change_shop://商户按钮
                // If shopStatus is still null, because top info has not arrived yet, equals throws
                // a NullPointerException. The catch swallows it and the tap has no effect.
                try {
                    // Statuses "7", "8" and "9" never enter shop mode. They open
                    // LogoutStatusActivity with the status and the server feedback instead, and
                    // leave the page in its current mode.
                    if (shopStatus.equals("7") || shopStatus.equals("8") || shopStatus.equals("9")) {
                        Intent intent1 = new Intent(getContext(), LogoutStatusActivity.class);
                        intent1.putExtra("status", shopStatus);
                        intent1.putExtra("feedback",myInfo.getData().getFeedback());
                        startActivity(intent1);
                    } else {
                        loadTopInfo(1);
                        currentMode=TYPE_SHOP;
                        view_title.setBackgroundColor(getHostActivity().getResources().getColor(R.color.white));
                        rlShop.setVisibility(View.VISIBLE);
                        rlUser.setVisibility(View.GONE);
                        classicsHeader.setPrimaryColor(getResources().getColor(R.color.color_aaa));
                        classicsHeader.setAccentColor(getResources().getColor(R.color.color_f5f5f5));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Request code 1001 is the one onActivityResult checks before it updates the nickname
            // and avatar.
            case R.id.iv_head_portraits:
                intent = new Intent(getActivity(), PersonalInformationActivity.class);
                intent.putExtra("url", avatarUrl);
                startActivityForResult(intent, 1001);
                break;

            case R.id.iv_head_level:
                intent = new Intent(getActivity(), UserGradeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_inform:
            case R.id.ll_inform:
                openActivity(MessageActivity.class);
                break;
            case R.id.ll_Setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_QRcode_people:
                openActivity(UserCodeActivity.class);
                break;
            case R.id.ll_city_people:
                if(cityPeopleEnabled) {
                    intent2 = new Intent(getActivity(), CityPeopleActivity.class);
                    startActivity(intent2);
                }else {
                    ToastUtils.showToast("您的账号尚未开通蓝V权益！");
                }
                break;
            case R.id.ll_my_task:
                intent = new Intent(getActivity(), TaskActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_about_us:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_order:
                intent = new Intent(getActivity(), MineOrderActivity.class);
                startActivity(intent);
                break;
            // Each menu entry sends its own switch key through requestSwitch. The same key is
            // passed on to SwitchCallback, so the reply can be tied to the entry that was tapped.
            case R.id.ll_my_video:
                requestSwitch("shortVideoSwitch");
                break;
            case R.id.ll_authentication:
                intent = new Intent(getActivity(), AuthenticationActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_points_detail:
                intent = new Intent(getActivity(), PointdetailActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_points_detail_freeze:
                openActivity(FreezePointActivity.class);
                break;
            case R.id.iv_freeze_question:
                showFreezeQuestionDialog();
                break;
            case R.id.ll_my_game:
                requestSwitch("gameSwitch");
                break;
            case R.id.ll_my_book:
                requestSwitch("novelSwitch");
                break;
            case R.id.ll_businesscollege:
                requestSwitch("businessSchoolSwitch");
                break;

            case R.id.ll_my_team:
                intent = new Intent(getActivity(), MyTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_dividend:
                requestSwitch("energySwitch");
                break;
            case R.id.ll_my_draw:
            case R.id.rl_lottery:
                // The lottery switch is requested only when getInviteCode() returns a non-empty
                // string. Otherwise the tap is ignored with no message.
                if(!getInviteCode().isEmpty()){
                    requestSwitch("dailyLotterySwitch");
                }
                break;
            case R.id.ll_my_collection:
                openActivity(CollectionActivity.class);
                break;
            case R.id.tv_shopperson:
                openActivity(ShopPersonActivity.class);
                break;
            case R.id.tv_shopcenterinfo:
                intent = new Intent(getHostActivity(), ShopCenterInfoActivity.class);
                if (shopCenterInfo!=null){
                    intent.putExtra("SHOPINFO", shopCenterInfo);
                    startActivity(intent);
                }
                break;
            case R.id.tv_shopcode:
                requestTradeFlag();
                break;
            case R.id.tv_cancellation:
                openActivity(CancellationActivity.class);
                break;
            case R.id.tv_newshopmanager:
                openActivity(ShopManagerActivity.class);
                break;
            case R.id.tv_order:
                openActivity(ShopOrderActivity.class);
                break;
            case R.id.tv_zmanager:
                openActivity(SubAccountActivity.class);
                break;
            case R.id.tv_shopwithdraw:
                openActivity(ShopWithdrawActivity.class);
                break;
            case R.id.tv_details:
                openActivity(StateMentListActivity.class);
                break;
            case R.id.tv_askportable:
                openActivity(AskPortableActivity.class);
                break;
            case R.id.tv_logout:
                openActivity(LogoutActivity.class);
                break;
            case R.id.question:
                // Uses the context field rather than getActivity(). Both are set while the view
                // exists, and "sercenter" is the only extra sent.
                intent = new Intent(context, ServiceCenter.class);
                intent.putExtra("type", "sercenter");
                startActivity(intent);
                break;
            // This case gives nothing when promoterStatus is null and a toast when it is "1".
            // Otherwise it routes by shopStatus. For example, with promoterStatus "0" and
            // shopStatus "2" it opens ShopRegCommitAuditingActivity with progress 0, while "6"
            // opens the same screen with progress 1. A code outside "0" to "9" does nothing.
            case R.id.layout_shop:
                if (promoterStatus != null) {
                    if (!promoterStatus.equals("1")) {
                        // Registration for status "0" also needs AppConfig.cityName to be
                        // non-empty. An empty or null city name gives a toast asking for location
                        // to be turned on.
                        if (shopStatus.equals("0")) {
                            //这里是没有申请成为商家
                            //判断是否打开定位
                            if(!TextUtils.isEmpty(AppConfig.cityName)) {
                                intent = new Intent(getActivity(), ShopRegActivity.class);
                                startActivity(intent);
                            }else{
                                ToastUtils.showToast("请打开手机定位");
                            }
                        } else if (shopStatus.equals("1")) {
                            //商户
                            intent = new Intent(getActivity(), ShopCenterListActivity.class);
                            startActivity(intent);
                        } else if (shopStatus.equals("2")) {
                            //审核中
                            intent = new Intent(getActivity(), ShopRegCommitAuditingActivity.class).putExtra("shopreg_progress",0);
                            startActivity(intent);
                        } else if (shopStatus.equals("3")) {
                            //注销
                            Toast.makeText(context, "店铺注销后一年内不可再次申请商家", Toast.LENGTH_SHORT).show();
                        } else if (shopStatus.equals("4")) {
                            //审核未通过
                            intent = new Intent(getActivity(), ShopRegCommitAuditingFailedActivity.class);
                            // shopFeedback comes from setFeedback, not from myInfo, unlike the "7"
                            // to "9" branch below.
                            intent.putExtra("feedback", shopFeedback);
                            startActivity(intent);

                        } else if (shopStatus.equals("5")) {
                            //维护中
                            Toast.makeText(context, "该功能维护中，暂停使用", Toast.LENGTH_SHORT).show();

                        } else if(shopStatus.equals("6")){
                            LogUtil2.e("zhz","审核通过，未冻结糖豆");
                            intent = new Intent(getActivity(), ShopRegCommitAuditingActivity.class).putExtra("shopreg_progress",1);
                            startActivity(intent);

                        } else if (shopStatus.equals("7") || shopStatus.equals("8") || shopStatus.equals("9")) {
                            //账号冻结
                            Intent intent1 = new Intent(getContext(), LogoutStatusActivity.class);
                            intent1.putExtra("status", shopStatus);
                            intent1.putExtra("feedback",myInfo.getData().getFeedback());
                            startActivity(intent1);
                        }
                    } else {
                        Toast.makeText(context, "您已经是推广员，不能注册商家...", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // This case mirrors layout_shop. It goes ahead only when shopStatus is "0", meaning no
            // shop was ever applied for, and then branches on promoterStatus "0", "1" or "5". Any
            // other promoter code does nothing, and a null shopStatus skips the case silently.
            case R.id.layout_promoter_register:
                if (shopStatus != null) {
                    if (shopStatus.equals("0")) {

                        if (promoterStatus.equals("0")) {
                            //这里是没有申请成为推广员
                            if(!TextUtils.isEmpty(AppConfig.cityName)) {
                                intent = new Intent(getActivity(), PromoterRegActivity.class);
                                startActivity(intent);
                            }else{
                                ToastUtils.showToast("请打开手机定位");
                            }
                        } else if (promoterStatus.equals("1")) {
                            //已经是推广员
                            intent = new Intent(getActivity(), PromoterShareActivity.class);
                            startActivity(intent);
                        } else if (promoterStatus.equals("5")) {
                            //维护中
                            Toast.makeText(context, "该功能维护中，暂停使用", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        Toast.makeText(context, "您开通过商家不可再申请推广员", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.layout_feedback:
                openActivity(FeedBackListActivity.class);
                break;
            case R.id.layout_liveness:
                intent = new Intent(getActivity(), LivenessActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_contribution_value:
                intent = new Intent(context, ContributionActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_share:
                intent = new Intent(getActivity(), FriendsShareActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_city_partner:
                intent = new Intent(getActivity(), CityParnterActivity.class);
                // cityPartner comes from setCityPartner and may be null if that setter was never
                // called.
                intent.putExtra("cityPartner", cityPartner);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the profile screen is handled, and data is read without a
        // null check. The nickname comes from the result, but the avatar is reloaded from
        // AppConfig.avatarUrl.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String nickName = bundle.getString("nickName");
            tvNickname.setText(nickName);
            Glide.with(getContext()).load(AppConfig.avatarUrl).into(ivHeadPortraits);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreateView. After this, no String events reach
        // strings(String).
        EventBusUtil.unregister(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pending switchToShop puts the page into shop mode before the switch below, so this
        // same refresh already loads merchant data through loadTopInfo(1).
        if(switchToShop) {
            view_title.setBackgroundColor(getHostActivity().getResources().getColor(R.color.white));
            currentMode=TYPE_SHOP;
            rlShop.setVisibility(View.VISIBLE);
            rlUser.setVisibility(View.GONE);
            classicsHeader.setPrimaryColor(getResources().getColor(R.color.color_aaa));
            classicsHeader.setAccentColor(getResources().getColor(R.color.white));
            switchToShop=false;
            currentMode =TYPE_SHOP;
        }

        // Person refreshes repeat both the top-info and permission requests, while shop refreshes
        // repeat only the merchant top info. Any other currentMode value would send nothing.
        switch(currentMode){
            case TYPE_PERSON:
                loadTopInfo(0);
                requestPermission();
                break;
            case TYPE_SHOP:
                loadTopInfo(1);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A set showPowerInfo flag opens PowerInfoActivity once and is cleared. loadTopInfo checks
        // the same flag, so whichever runs first consumes it.
        if(AppConfig.showPowerInfo==true){
            openActivity(PowerInfoActivity.class);
            AppConfig.showPowerInfo=false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // post() queues the runnable on the scroll view's UI thread, so it runs after the current
        // layout pass rather than during onStart.
        scrollView.post(new ScrollToTopRunnable(this));
        if (firstStart) {
            firstStart = false;
        } else {
            // autoRefresh goes through the refresh layout, which ends up in onRefresh, so the
            // reload follows currentMode and any pending switchToShop.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Receives every String event on the main thread. Only "change" (shop look) and "change1"
     * (person look) act, and other strings are ignored. Neither case loads data, so after "change"
     * the shop numbers come only with the next refresh, which calls loadTopInfo(1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String event) {

        switch (event) {
            case "change":
                currentMode = "shop";
                view_title.setBackgroundColor(getHostActivity().getResources().getColor(R.color.white));
                rlShop.setVisibility(View.VISIBLE);
                rlUser.setVisibility(View.GONE);
                classicsHeader.setPrimaryColor(getResources().getColor(R.color.color_aaa));
                classicsHeader.setAccentColor(getResources().getColor(R.color.color_f5f5f5));
                break;
            case "change1":
                currentMode = "person";
                view_title.setBackgroundColor(getHostActivity().getResources().getColor(R.color.text_color_my_shape_version_two));
                rlUser.setVisibility(View.VISIBLE);
                rlShop.setVisibility(View.GONE);
                classicsHeader.setPrimaryColor(getResources().getColor(R.color.color_f5f5f5));
                classicsHeader.setAccentColor(getResources().getColor(R.color.text_color_my_shape_version_two));
                break;
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * The parsed score is cast to int, which truncates. If parseScore gives 3.7, numOfStars is 3,
     * and stars 1 to 3 show ic_stars_s while stars 4 and 5 show ic_stars. A score of 5 or more
     * fills all five, and 0 or less fills none.
     */
    final void updateStars(String score) {
        starsScore.setText(score);
        int numOfStars = (int) ScoreUtil.parseScore(score);
        stars.setImageResource(numOfStars >= 1 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        stars2.setImageResource(numOfStars >= 2 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        stars3.setImageResource(numOfStars >= 3 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        stars4.setImageResource(numOfStars >= 4 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        stars5.setImageResource(numOfStars >= 5 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
    }

    /**
     * Type 0 requests the user's top info, and any other value requests the merchant's. Both send
     * the saved token as arg0. The same path string is given to buildSignedParams and appended to
     * Check.getURL(), and every request here keeps the two identical.
     */
    public void loadTopInfo(int type) {
        if (type==0){
            Map<String, Object> map = new HashMap<>();
            // A missing token is sent as an empty string, unlike getAppToken, which returns null
            // in that case.
            map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
            f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/userInfo/getUserTop");
            LogUtil2.e("zhz我的页面params",params.toString());
            f.f.a.c_2.f(Check.getURL()+"/api/userInfo/getUserTop")
                    .a((Object) "Point")
                    .a(params)
                    .a(new MyInfoCallback(this, getActivity(), ""));
        }else {
            Map<String, Object> map = new HashMap<>();
            map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
            f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/merchant/getMerchantInFoTop");
            f.f.a.c_2.f(Check.getURL() + "/api/merchant/getMerchantInFoTop")
                    .a(params)
                    .a(new ShopInfoCallback(this, getActivity(), ""));
        }
        // This is the same one-shot check as in onResume, so a flag set during a refresh is acted
        // on here without waiting for the next resume.
        if(AppConfig.showPowerInfo){
            openActivity(PowerInfoActivity.class);
            AppConfig.showPowerInfo=false;
        }
    }
    //获取更新版本信息
    private void requestUpdateInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", "android");
        String data = AppUtils.buildSignedData(map, "/api/update/getUpdateInfo");

        f.f.a.j.d_2 params = new f.f.a.j.d_2();
        params.a("data", data);
        f.f.a.c_2.f(Check.getURLDownload() + "/api/update/getUpdateInfo")
                .a((Object) "UpdateInfo")
                .a(params)
                .a(new VersionCheckCallback(this, getActivity(), "正在获取数据"));
    }

    /**
     * The update screen gets the download URL, a name made of "quchong" plus the version (for
     * example, version "2.1" gives "quchong2.1"), the version text and the app's package id.
     */
    void showUpdateDialog(UpdateInfo message) {
        String updateContent = message.getVersionContent();
        UpdateFragment.showFragment(getActivity(), true,
                message.getDownloadUrl(), "quchong"+message.getVersion(), updateContent, "com.cynenix.equchong");
    }

    /**
     * The token goes in arg0 and the switch key in arg1. The same key is handed to SwitchCallback
     * along with getHostActivity().
     */
    private void requestSwitch(String item){
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", item);
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/switch/global");
        f.f.a.c_2.f(Check.getURL()+"/api/switch/global")
                .a((Object) "MENU")
                .a(params)
                .a(new SwitchCallback(this,getHostActivity(),"",item));
    }

    private void requestFeedBackSwitch() {
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/trade/getFeedBackSwitchFlag");
        LogUtil2.e("zhz获取参数",params.toString());
        f.f.a.c_2.f(Check.getURL()+"/api/trade/getFeedBackSwitchFlag")
                .a((Object) "MENU")
                .a(params)
                .a(new FeedBackSwitchCallback(this,getActivity(),""));
    }

    //关于商家交易权限
    private void requestTradeFlag(){
        // Only tapping tv_shopcode calls this. Unlike the other requests here, its callback
        // carries a non-empty loading message.
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/trade/getTradeFlag");
        LogUtil2.e("zhz获取参数",params.toString());
        f.f.a.c_2.f(Check.getURL()+"/api/trade/getTradeFlag")
                .a((Object) "MENU")
                .a(params)
                .a(new TradeFlagCallback(this,getActivity(),"正在获取交易权限"));
    }

    /**
     * Runs at view setup and on each person-mode refresh, under the "Permission" tag.
     */
    private void requestPermission(){
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/points/hasPermission");
        f.f.a.c_2.f(Check.getURL()+"/api/points/hasPermission")
                .a((Object) "Permission")
                .a(params)
                .a(new PermissionCallback(this,getActivity(),""));
    }

    /**
     * This is static and takes the fragment explicitly, so it returns the context field captured
     * in onCreateView, not Fragment.getContext(). It is null before the view is created.
     */
    static Context getContext(MyFragment fragment) {
        return fragment.context;
    }

    MyInfoBean getMyInfo() {
        return myInfo;
    }

    void setMyInfo(MyInfoBean myInfo) {
        // Must be set before a tap on the "7" to "9" shop statuses, because those branches call
        // getData().getFeedback() on it.
        this.myInfo = myInfo;
    }

    /** The real-name status; "1" marks a verified user. */
    void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    /** The saved login token, or null when none is saved. */
    String getAppToken() {
        return MyApp.sharedPreferences.getString("EQuChongToken", null);
    }

    /**
     * The value is forwarded as the "cityPartner" extra when layout_city_partner is tapped.
     */
    void setCityPartner(String cityPartner) {
        this.cityPartner = cityPartner;
    }

    String getAvatarUrl() {
        return avatarUrl;
    }

    void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    String getPromoterStatus() {
        return promoterStatus;
    }

    /**
     * Despite its name, this sets promoterStatus, which both registration cases branch on.
     */
    void setPromoter(String promoterStatus) {
        this.promoterStatus = promoterStatus;
    }

    String getShopStatus() {
        return shopStatus;
    }

    /** The user's shop application status ("0" none, "1" merchant, "2" in review, ...). */
    void setMerchantInfo(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    /**
     * This stores the rejection reason that the status "4" branch passes to
     * ShopRegCommitAuditingFailedActivity.
     */
    void setFeedback(String feedback) {
        this.shopFeedback = feedback;
    }

    ShopCenterInfo getShopCenterInfo() {
        return shopCenterInfo;
    }

    /**
     * Setting this to non-null is what lets tv_shopcenterinfo open ShopCenterInfoActivity.
     */
    void setShopCenterInfo(ShopCenterInfo shopCenterInfo) {
        this.shopCenterInfo = shopCenterInfo;
    }

    /** The shop's star score, shown as stars in shop mode. */
    void setShopStarLevel(String starLevel) {
        // This also writes the raw score string to starsScore before updateStars converts it to
        // stars.
        updateStars(starLevel);
    }

    /**
     * The dialog is cancelable, so back or an outside tap can close it. In addition, ll_dialog
     * gets a DismissDialogListener that holds this dialog.
     */
    private void showFreezeQuestionDialog(){
        // 初始化提示框
        View dialogContent = getLayoutInflater().inflate(R.layout.dialog_freeze_question, null);
        DialogWindow dialog = new DialogWindow(getHostActivity(), 0, 0, dialogContent, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        // The listener is attached after show(). This works because dialogContent was inflated
        // before the dialog was built.
        LinearLayout finish = dialogContent.findViewById(R.id.ll_dialog);
        finish.setOnClickListener(new DismissDialogListener(dialog));
    }


}
