/*
 * Shows a shop's goods in six status tabs, each title carrying a count from the server. onCreate
 * registers with EventBus, binds views, sets the title bar and sends a signed count request for
 * the stored token and shop id. ShopCountCallback then fills the label fields and calls initTabs,
 * which builds the tab navigator and, only once, one ShopManagerFragment per status inside a
 * ViewPager. A later goodsChanged string asks the counts again through ShopTabsCallback, which
 * only retitles, and reloads each page whose view exists. The labels, tabNavigator and fragments
 * list are the state these callbacks share.
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.business.FragmentAdapter;
import com.cynenix.equchong.fragment.PageChangeListener;
import com.cynenix.equchong.fragment.mine.ShopManagerFragment;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.SharedPrefsUtil;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

//商品管理
public class ShopManagerActivity extends BaseActivity {
    private static final String ENCODED_STRINGS = "~L2FwaS9jb21tb2RpdHkvbWFuYWdlci9jb3VudA==~RVF1Q2hvbmdUb2tlbg==~YWxs~YXJnMA==~YXJnMQ==~YmVyZW1vdmVk~ZXhhbWluZWQ=~ZXhhbWluaW5n~ZmluaXNoZWQ=~bWFuYWdlcmNoYW5nZQ==~c2VsbGluZw==~c2hvcGlk~";
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.t_rightIv)
    AppCompatImageView tRightIv;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    /**
     * Tab titles, each a status word followed by its count; they stay null until a count reply has
     * been handled.
     */
    public String allLabel;
    public String sellingLabel;
    public String removedLabel;
    public String finishedLabel;
    public String reviewingLabel;
    public String rejectedLabel;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.baseTitleLayout)
    RelativeLayout baseTitleLayout;

    /**
     * Created by initTabs and later given a fresh title adapter by ShopTabsCallback when counts
     * are reloaded.
     */
    CommonNavigator tabNavigator;

    public ShopManagerActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        // Registered before the request goes out; onDestroy unregisters, so events reach this
        // screen only while it lives.
        EventBusUtil.register(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map map = new HashMap<>();
        // arg0 is the saved login token and arg1 the stored shop id, each an empty string when
        // absent; the same path is both signed and requested.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", SharedPrefsUtil.getString(MyApp.getContext(), "shopid", ""));
        d_2 params = AppUtils.buildSignedParams(map, "/api/commodity/manager/count");
        f_2 request = c_2.f(Check.URL + "/api/commodity/manager/count");
        request.a(params);
        // On code "1" this fills the six labels and then calls initTabs with this activity.
        BaseHttpCallback callback = new ShopCountCallback(this, this, "");
        request.a(callback);
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("商品管理");
        baseRightTv.setText("添加");
        baseRightTv.setOnClickListener(new ShopManagerAddListener(this));
    }

    /** The EventBus word that tells this screen its goods changed (added, edited, taken down, deleted). */
    public static final String GOODS_CHANGED = "goodsChanged";

    /** The six status pages, in the tab order; each type is the status key of the count reply. */
    static final String[] TYPES = {"all", "selling", "beremoved", "finished", "examining", "examined"};

    /**
     * One page per TYPES entry in the same order; filled only by the first initTabs call, which is
     * what makes later calls skip page building.
     */
    final List<ShopManagerFragment> fragments = new ArrayList<>();

    /** Builds the six tabs, titled with their counts, over a pager of one goods page per status. */
    static void initTabs(ShopManagerActivity activity) {
        if (activity == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // This order must match TYPES so each title sits over the page for its own status.
        String[] titles = {activity.allLabel, activity.sellingLabel, activity.removedLabel,
                activity.finishedLabel, activity.reviewingLabel, activity.rejectedLabel};
        // The navigator and its adapter are rebuilt on every call; only the page building below is
        // guarded.
        activity.tabNavigator = new CommonNavigator(activity);
        activity.tabNavigator.setAdapter(new TabTitleAdapter(activity, titles));
        activity.tabLayout.setNavigator(activity.tabNavigator);
        // A non-empty list means the pager is already set up, so a repeat call only retitles the
        // tabs.
        if (!activity.fragments.isEmpty()) {
            return;
        }
        List<Fragment> pages = new ArrayList<>();
        for (String type : TYPES) {
            ShopManagerFragment fragment = ShopManagerFragment.newInstance(type);
            activity.fragments.add(fragment);
            pages.add(fragment);
        }
        // A limit of six keeps every page alive while swiping, so each keeps its view for later
        // reloads.
        activity.viewPager.setOffscreenPageLimit(TYPES.length);
        activity.viewPager.setAdapter(new FragmentAdapter(activity.getSupportFragmentManager(), pages));
        activity.viewPager.addOnPageChangeListener(new PageChangeListener(activity.tabLayout));
    }

    /** Asks the counts again; the reply retitles the tabs. */
    private void reloadCounts() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Map map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", SharedPrefsUtil.getString(MyApp.getContext(), "shopid", ""));
        d_2 params = AppUtils.buildSignedParams(map, "/api/commodity/manager/count");
        f_2 request = c_2.f(Check.URL + "/api/commodity/manager/count");
        request.a(params);
        // Unlike ShopCountCallback, this callback does not call initTabs, so the pages are never
        // rebuilt here.
        request.a(new ShopTabsCallback(this, this, ""));
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onAddClick(View view) {
        startActivity(new Intent(this, AddShopActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in onCreate.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers any posted String here on the main thread, whatever thread posted it.
     * A change of the goods retitles the tabs and reloads each page from its first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String result) {
        // Any other string posted on the bus is ignored.
        if (!GOODS_CHANGED.equals(result)) {
            return;
        }
        reloadCounts();
        for (ShopManagerFragment fragment : fragments) {
            // Pages whose view has not been created yet are skipped.
            if (fragment.getView() != null) {
                fragment.reload();
            }
        }
    }
}
