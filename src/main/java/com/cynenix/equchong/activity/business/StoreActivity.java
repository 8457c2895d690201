/*
 * Shows one store's page: the store header, a seckill list with live countdowns, and a two-tab
 * goods list. onCreate binds the views, reads the merchantId and isHot extras and sends three
 * requests keyed by merchant id. Their replies arrive through onComment(StoreInfoBean),
 * onComment(StoreShopBean, int) and onNewsStore, and each fills its own views. The listeners built
 * in bindListeners hold the activity and reach back through package-private fields and the static
 * accessors. The shared page counter drives paging of the all-goods tab, a Handler ticks the
 * countdowns after the seckill reply, and the title bar fades in as the header scrolls away.
 */
package com.cynenix.equchong.activity.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.business.PreferShopAdapter;
import com.cynenix.equchong.adapter.business.SeekStoreShopAdapter;
import com.cynenix.equchong.adapter.business.StoreShopAdapter;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.NewsStoreShopBean;
import com.cynenix.equchong.model.StoreInfoBean;
import com.cynenix.equchong.model.StoreShopBean;
import com.cynenix.equchong.model.callback.business.NewsStoreCallBack;
import com.cynenix.equchong.model.callback.business.StoreCallBack;
import com.cynenix.equchong.model.callback.business.StoreInfoCallBack;
import com.cynenix.equchong.model.impl.BusinessModeImpl;
import com.cynenix.equchong.model.mode.BusinessModel;
import com.cynenix.equchong.presenter.StorePresenter;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.ScoreUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.cynenix.equchong.util.image.ImageLoader;
import com.cynenix.equchong.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class StoreActivity extends BaseActivity implements StoreInfoCallBack, StoreCallBack, NewsStoreCallBack {

    private static final String ENCODED_PARAMS = "~Jm1vZGU9ZHJpdmluZyZzcmM9~LA==~L2RhdGEvZGF0YS8=~MTExMTExMTE=~YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkRJQUw=~YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc=~YW5kcm9pZGFtYXA6Ly9uYXZpP3NvdXJjZUFwcGxpY2F0aW9uPeW6lOeUqOWQjeensCZsYXQ9JmRldj0w~YW5kcm9pZGFtYXA6Ly9wb2k/c291cmNlQXBwbGljYXRpb249c29mdG5hbWUma2V5d29yZHM9~YmFpZHVtYXA6Ly9tYXAvZGlyZWN0aW9uP2Rlc3RpbmF0aW9uPWxhdGxuZzo=~YnV5~Y29tLmF1dG9uYXZpLm1pbmltYXA=~Y29tLmJhaWR1LkJhaWR1TWFw~c2Nyb2xsVmlldw==~c2Nyb2xsVmlldzExMTEx~c2Nyb2xsVmlldzIyMjIy~c2Nyb2xsVmlldzIyMjIyMg==~c2Nyb2xsVmlldzMzMzMzMzMz~dGVsOg==~eXl5eS1NTS1kZCBISDptbTpzcw==~fG5hbWU6~5pWw5o2u5byC5bi4~5pqC5peg~5rKh5pyJ5a6J6KOF6auY5b635Zyw5Zu+5a6i5oi356uv~6JCl5Lia5pe26Ze0IA==~6K+35YWI5a6J6KOF55m+5bqm5Zyw5Zu+5a6i5oi356uv~6Led5oKo~";

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.title)
    AppCompatTextView title;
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
    @BindView(R.id.address)
    AppCompatTextView address;
    @BindView(R.id.tv_intomap)
    TextView tvIntomap;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vi_yy)
    View viYy;
    @BindView(R.id.yytime)
    TextView yytime;
    @BindView(R.id.im_you)
    ImageView imYou;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.im_tui)
    ImageView imTui;
    @BindView(R.id.im_qiang)
    ImageView imQiang;
    @BindView(R.id.im_hui)
    ImageView imHui;
    @BindView(R.id.tv_miaosha)
    TextView tvMiaosha;
    @BindView(R.id.ll_miaosha)
    LinearLayout llMiaosha;
    @BindView(R.id.distance)
    AppCompatTextView distance;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.title2)
    AppCompatTextView title2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bgImg)
    AppCompatImageView bgImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.infoLayout)
    ConstraintLayout infoLayout;
    @BindView(R.id.im_nolist)
    ImageView imNolist;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.m_appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.m_root)
    CoordinatorLayout mRoot;
    @BindView(R.id.m_bottomLl)
    LinearLayout mBottomLl;

    /**
     * Stays "" when the merchantId extra is absent; it keys all three requests in loadStoreData
     * and every later goods page.
     */
    private String merchantId = "";
    /**
     * Passed on unchanged as the "hot" extra to goods detail pages; it is "-1" when the launching
     * intent carries no isHot.
     */
    private String isHot = "-1";

    /**
     * Created by the first goods-list reply, so it is null until then; selectTab and
     * handleScrollChange treat null as an empty list with no paging.
     */
    private StoreShopAdapter storeShopAdapter;
    private BusinessModel businessModel;
    SeekStoreShopAdapter seekAdapter;
    PreferShopAdapter preferAdapter;
    /**
     * Null until the store-info reply fills it; sharing, dialing, the map, the faded title and the
     * address event all check it first.
     */
    StoreInfoBean.DataBeanX.DataBean storeData;

    public StoreActivity() {
        // 加固运行时插入的校验
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        // Order matters. initView creates businessModel and both adapters. loadStoreData then uses
        // businessModel and creates storePresenter. bindListeners needs the adapters and
        // storePresenter, so it must run after both of the others.
        initView();
        loadStoreData();
        bindListeners();
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The overlay stays up until onComment(StoreInfoBean) dismisses it, which happens even
        // when that reply is empty.
        showLoading("", false, false);

        // Registered here and unregistered in onDestroy; the strings subscriber receives posted
        // events only between these two calls.
        EventBusUtil.register(this);

        setStatusBarDarkFont(false);
        adjustStatusBar(toolbar);
        adjustStatusBar(rlTop);
        adjustStatusBar(bgImg);

        baseTitle.setText("");

        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) infoLayout.getLayoutParams();
        // The margin is added to, not set, so this line must run only once per view creation or
        // the status-bar height would be added twice.
        lp2.topMargin += ScreenUtil.getStatusBarHeight(MyApp.getContext());
        infoLayout.setLayoutParams(lp2);

        if (getIntent().getStringExtra("merchantId") != null) {
            merchantId = getIntent().getStringExtra("merchantId");
        }
        if (getIntent().getStringExtra("isHot") != null) {
            isHot = getIntent().getStringExtra("isHot");
        }

        businessModel = new BusinessModeImpl();

        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext()));
        recyclerView1.setLayoutManager(new LinearLayoutManager(MyApp.getContext()));
        seekAdapter = new SeekStoreShopAdapter(MyApp.getContext(), new ArrayList<>());
        preferAdapter = new PreferShopAdapter(MyApp.getContext(), new ArrayList<>());
        recyclerView.setAdapter(seekAdapter);
        recyclerView1.setAdapter(preferAdapter);

        setupViews();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new StoreHandler(this);
    private StorePresenter storePresenter;

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tvPhone.setOnClickListener(new StorePhoneClickListener(this));
        tvIntomap.setOnClickListener(new StoreMapClickListener(this));
        storePresenter.setListener(new StorePresenterListener(this));
        scrollView.setOnScrollChangeListener(new StoreScrollChangeListener(this));
        tabLayout.addOnTabSelectedListener(new StoreTabSelectedListener(this));
        seekAdapter.setOnItemClickListener(new StoreSeekItemClickListener(this));
        preferAdapter.setOnItemClickListener(new StoreItemClickListener(this));
        ivBack.setOnClickListener(new StoreBackClickListener(this));
        back.setOnClickListener(new com.cynenix.equchong.activity.business.StoreTitleBackClickListener(this));
        mAppBar.addOnOffsetChangedListener(new StoreOffsetChangedListener(this));
    }

    private boolean hasLoaded;
    /**
     * Page index shared by the first goods request (0) and scroll paging. handleScrollChange
     * advances it before asking for the next page, and onComment(StoreShopBean, int) replaces the
     * whole list only while it is 0.
     */
    int page = 0;

    private void loadStoreData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        storePresenter = new StorePresenter(this);
        // Each reply handler refreshes only its own views and re-runs selectTab where a list
        // changes, so the shown tab is correct whichever list reply is handled last.
        businessModel.getMerchantById(merchantId, "" + AppConfig.latitude, "" + AppConfig.longitude, this, this);
        businessModel.getCommodityByMerchantId(merchantId, page, 10, this, this);
        businessModel.getByMerchantId(merchantId, page, 10, this, this);
    }

    private int refreshCount = 0;

    // Static accessors used by listener classes in this package, for example getIsHot in
    // StoreSeekItemClickListener.
    static void showToast(StoreActivity activity, String s) {
        activity.showToast(s);
    }

    /** Whether the seckill list has come, so that its countdown ticks. */
    static boolean getHasLoaded(StoreActivity activity) {
        return activity.hasLoaded;
    }

    static String getIsHot(StoreActivity activity) {
        return activity.isHot;
    }

    static Handler getHandler(StoreActivity activity) {
        return activity.handler;
    }

    /** The tab shown below the seckill list: 0 the preferred goods, 1 all the store's goods. */
    private int selectedTab = 0;
    /**
     * True while a goods page is being fetched, and left true after a short last page; only
     * onComment(StoreShopBean, int) clears it.
     */
    private boolean loadingMore;

    /** Shows the list of tab position in recyclerView1, or im_nolist when it is empty. */
    void selectTab(int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        selectedTab = position;
        // For example, when tab 1 is picked before the first goods reply, the adapter is null, so
        // im_nolist is shown and the list hidden.
        RecyclerBaseAdapter shown = position == 1 ? storeShopAdapter : preferAdapter;
        recyclerView1.setAdapter(shown);
        boolean empty = shown == null || shown.getItemCount() == 0;
        imNolist.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView1.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Fades the title bar in over the header's height (0 transparent .. 1 opaque). */
    private void fadeTitle(int scrolled, int range) {
        // For example, 150 px scrolled over a 300 px range gives 0.5, so the background alpha is
        // Math.round(127.5) = 128. A range of 0, as before the header is laid out, gives a fully
        // opaque bar.
        float alpha = range <= 0 ? 1f : Math.min(1f, Math.max(0f, scrolled / (float) range));
        // Only a change is applied: the app bar reports its offset on every layout, and a text set
        // again would ask for another layout.
        // The bar's background fades in; its back button stays visible over the header.
        int backgroundAlpha = Math.round(alpha * 255);
        if (rlTop.getBackground() != null && rlTop.getBackground().getAlpha() != backgroundAlpha) {
            rlTop.getBackground().mutate().setAlpha(backgroundAlpha);
            rlTop.invalidate();
        }
        if (toolbar.getAlpha() != alpha) {
            toolbar.setAlpha(alpha);
        }
        // The store name appears only when the bar is fully opaque; any partial fade shows an
        // empty title.
        String text = alpha >= 1f && storeData != null ? storeData.getMerchantName() : "";
        if (!text.contentEquals(baseTitle.getText())) {
            baseTitle.setText(text);
        }
    }

    public void handleScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        fadeTitle(scrollY, infoLayout.getHeight());
        // At the bottom of the whole goods list the next page is asked for; a short page (less
        // than 10) ends the paging in onComment(StoreShopBean, int).
        View child = v.getChildAt(0);
        // Every test must hold: tab 1 is shown, no request is out and the list has not ended, the
        // adapter and the content exist, the view scrolled down, and the bottom is reached. For
        // example, scrollY 1200 in an 800 px view over 2000 px of content sends one request, and
        // loadingMore blocks repeats until the reply.
        if (selectedTab == 1 && !loadingMore && storeShopAdapter != null && child != null
                && scrollY > oldScrollY && scrollY + v.getHeight() >= child.getHeight()) {
            loadingMore = true;
            page++;
            businessModel.getCommodityByMerchantId(merchantId, page, 10, this, this);
        }
    }

    public void handleOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // AppBarLayout reports 0 when fully expanded and negative offsets as it collapses, so the
        // offset is negated into a scrolled distance over the total scroll range.
        fadeTitle(-verticalOffset, appBarLayout.getTotalScrollRange());
    }

    public void showMessage(String message) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        showToast(message);
    }

    private void showToast(String s) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        ToastUtils.showToast(s);
    }

    private void setupViews() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // The bottom bar is the share entry (onShareClick has no other binder).
        mBottomLl.setOnClickListener(new StoreShareClickListener(this));
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        EventBusUtil.unregister(this);
        // Pending ticks are dropped so the countdown does not keep running after the page is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onShareClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Sharing uses the store name and region, so nothing can be shared before the info reply.
        if (storeData == null) {
            showToast("暂无店铺信息");
            return;
        }
        storePresenter.share(storeData.getMerchantName(), storeData.getMerchantName() + " " + storeData.getMerchantRegion());
    }

    public void onBackClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        finish();
    }

    @Override
    public void onComment(StoreInfoBean storeInfoBean) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Dismissed before the checks, so an empty or failed reply still clears the overlay.
        dismissLoading();
        if (storeInfoBean == null || storeInfoBean.getData() == null || storeInfoBean.getData().getData() == null) {
            return;
        }
        storeData = storeInfoBean.getData().getData();
        title.setText(storeData.getMerchantName());
        title2.setText(storeData.getMerchantName());
        // Whole stars as the store list shows them: 3.5 lights three.
        int num = (int) ScoreUtil.parseScore(storeData.getStarLevel());
        AppCompatImageView[] starViews = {stars, stars2, stars3, stars4, stars5};
        for (int i = 0; i < starViews.length; i++) {
            starViews[i].setImageResource(num >= i + 1 ? R.mipmap.ic_stars_s : R.mipmap.ic_stars);
        }
        starsScore.setText(storeData.getStarLevel() + "分");
        address.setText(storeData.getMerchantRegion());
        // isValidText also rejects the literal text "null", so a missing distance shows blank
        // rather than "距您null".
        distance.setText(isValidText(storeData.getDistance()) ? "距您" + storeData.getDistance() : "");
        phone.setText(isValidText(storeData.getPhone()) ? storeData.getPhone() : "暂无");
        if (isValidText(storeData.getBusinessHours())) {
            yytime.setText("营业时间 " + storeData.getBusinessHours());
            viYy.setVisibility(View.VISIBLE);
            yytime.setVisibility(View.VISIBLE);
        } else {
            viYy.setVisibility(View.GONE);
            yytime.setVisibility(View.GONE);
        }
        if (isValidText(storeData.getMerchantDescribe())) {
            tvYouhui.setText(storeData.getMerchantDescribe());
            llYouhui.setVisibility(View.VISIBLE);
        } else {
            llYouhui.setVisibility(View.GONE);
        }
        // Each badge shows only when its flag is exactly 1.
        imTui.setVisibility(storeData.getPreferFlag() == 1 ? View.VISIBLE : View.GONE);
        imQiang.setVisibility(storeData.getSeckillFlag() == 1 ? View.VISIBLE : View.GONE);
        imHui.setVisibility(storeData.getPreferentialFlag() == 1 ? View.VISIBLE : View.GONE);
        // The header image is loaded only for a usable URL; otherwise the image view is left as it
        // was.
        if (isValidText(storeData.getStoreImg())) {
            ImageLoader.loadImage(this, storeData.getStoreImg(), R.mipmap.image_picture_loading, bgImg);
        }
    }

    @Override
    public void onComment(StoreShopBean storeShopBean, int type) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Cleared first so the next scroll to the bottom may page again, unless the short-page
        // check below sets it back.
        loadingMore = false;
        List<StoreShopBean.DataBeanX.DataBean> list = new ArrayList<>();
        // Only type 1 adds goods. Any other type leaves the list empty, which on page 0 clears the
        // list and, being shorter than 10, also ends paging.
        if (type == 1 && storeShopBean != null && storeShopBean.getData() != null && storeShopBean.getData().getData() != null) {
            list.addAll(storeShopBean.getData().getData());
        }
        // The first reply creates the adapter, whatever the page. Later replies replace the list
        // on page 0 and append on other pages; for example, a full page 2 grows 20 items to 30.
        if (storeShopAdapter == null) {
            storeShopAdapter = new StoreShopAdapter(this, list);
            storeShopAdapter.setOnItemClickListener(new StoreShopItemClickListener(this));
        } else if (page == 0) {
            storeShopAdapter.setData(list);
        } else {
            storeShopAdapter.addData(list);
        }
        if (list.size() < 10) {
            // A short page is the last; scrolling to the bottom asks for no more.
            loadingMore = true;
        }
        // Re-showing the current tab swaps in a newly created adapter and refreshes the
        // empty-state image.
        selectTab(selectedTab);
    }

    /** The goods of all the store's goods list at position (StoreShopItemClickListener). */
    StoreShopBean.DataBeanX.DataBean storeShopItem(int position) {
        // Precondition: the all-goods reply has arrived, because storeShopAdapter is read here
        // without a null check.
        return (StoreShopBean.DataBeanX.DataBean) storeShopAdapter.getItem(position);
    }

    @Override
    public void onNewsStore(NewsStoreShopBean newsStoreShopBean, int type) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // A failed or empty reply still re-runs selectTab so the empty state is shown, and it
        // starts no countdown.
        if (type != 1 || newsStoreShopBean == null || newsStoreShopBean.getData() == null
                || newsStoreShopBean.getData().getData() == null) {
            selectTab(selectedTab);
            return;
        }
        NewsStoreShopBean.DataBeanX.DataBean data = newsStoreShopBean.getData().getData();
        List<NewsStoreShopBean.DataBeanX.DataBean.SeckillListBean> seckill =
                data.getSeckillList() == null ? new ArrayList<>() : data.getSeckillList();
        seekAdapter.setData(seckill);
        preferAdapter.setData(data.getPreferList());
        llMiaosha.setVisibility(seckill.isEmpty() ? View.GONE : View.VISIBLE);
        tvMiaosha.setText("限时秒杀(" + seckill.size() + ")");
        selectTab(selectedTab);
        // The seckill countdowns tick once a second ("time" redraws only the button and timer).
        hasLoaded = true;
        // Any pending tick is removed first, so only one tick stays queued even if this reply is
        // handled more than once.
        handler.removeMessages(StoreHandler.TICK);
        handler.sendEmptyMessageDelayed(StoreHandler.TICK, 1000);
    }

    /** One second passed: each seckill not yet open comes a second nearer. */
    void tick() {
        // Works on differenceTime in milliseconds: after one tick 3500 becomes 2500, 500 stops at
        // 0 rather than going negative, and items already at 0 are skipped.
        for (int i = 0; i < seekAdapter.getItemCount(); i++) {
            StoreShopBean.DataBeanX.DataBean item = (StoreShopBean.DataBeanX.DataBean) seekAdapter.getItem(i);
            if (item.getDifferenceTime() > 0) {
                item.setDifferenceTime(Math.max(0, item.getDifferenceTime() - 1000));
            }
        }
        seekAdapter.notifyItemRangeChanged(0, seekAdapter.getItemCount(), "time");
    }

    private boolean isValidText(String text) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Rejects null, blank text and the literal four letters "null".
        return text != null && !text.trim().isEmpty() && !"null".equals(text);
    }

    private void saveText(String address) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.address.setText(address);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String address) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Only a store address that reads as text replaces the one shown.
        if (storeData != null && isValidText(address)) {
            saveText(address);
        }
    }

    public void onPhoneClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (storeData == null || !isValidText(storeData.getPhone())) {
            showToast("暂无联系电话");
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeData.getPhone())));
    }

    public void onMapClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (storeData == null) {
            return;
        }
        // The AMap app first, then Baidu Map; without either the user is told to install one.
        Intent intent;
        if (isInstalled("com.autonavi.minimap")) {
            // Both schemes take the store's lat and lon from storeData; Baidu takes them as
            // "lat,lon" along with the store name and driving mode.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=equchong&lat="
                    + storeData.getLat() + "&lon=" + storeData.getLon() + "&dev=0"));
            intent.setPackage("com.autonavi.minimap");
        } else if (isInstalled("com.baidu.BaiduMap")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                    + storeData.getLat() + "," + storeData.getLon() + "|name:" + storeData.getMerchantName() + "&mode=driving"));
            intent.setPackage("com.baidu.BaiduMap");
        } else {
            showToast("请先安装高德地图或百度地图");
            return;
        }
        startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that is read as false.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
