package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.security.inner.enhance.CallDispatcher;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.SharedPrefsUtil;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

//商品管理
public class ShopManagerActivity extends BaseActivity {
    /**
     * Never decoded or edited by hand; leave the value exactly as it stands.
     */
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
     * The six labels stay null until a count response with code "1" fills them. Each is the status
     * name followed by its count.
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
        // Registered before the views are bound so that strings() can receive events from the
        // start. strings() always runs on the main thread.
        EventBusUtil.register(this);
        ButterKnife.bind(this);
        // initView must run before initData. The count callback can fire any time after the
        // request is sent, and the title bar must already be set up by then.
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
        // A missing token or shop id is sent as an empty string. The request is still made.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", SharedPrefsUtil.getValue(MyApp.getContext(), "shopid", ""));
        // This path must match the one appended to the URL on the next line.
        d_2 params = AppUtils.buildSignedParams(map, "/api/commodity/manager/count");
        f_2 request = c_2.f(Check.URL + "/api/commodity/manager/count");
        request.a(params);
        // On code "1" this fills the six labels and then calls access$4000 with this activity.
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

    // The members below are run by the native dispatcher.
    static void access$4000(ShopManagerActivity activity) {
        CallDispatcher.v(50332688, activity);
    }

    private void reloadCounts() {
        CallDispatcher.v(50332689, this);
    }

    public void onBackClick(View view) {
        CallDispatcher.v(50332690, this, view);
    }

    public void onAddClick(View view) {
        CallDispatcher.v(50332691, this, view);
    }

    @Override
    protected void onDestroy() {
        CallDispatcher.v(50332692, this);
    }

    /**
     * EventBus delivers any posted String here on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String result) {
        CallDispatcher.v(50332693, this, result);
    }
}
