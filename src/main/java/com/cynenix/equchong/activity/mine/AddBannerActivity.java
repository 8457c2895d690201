package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.AddBannerBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.ActivityUtils;
import com.cynenix.equchong.util.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;
import com.security.inner.enhance.CallDispatcher;

public class AddBannerActivity extends BaseActivity {
    // Encoded string table.
    private static final String encodedStrings = "~Iy4wMA==~LkZpbGVQcm92aWRlcg==~LmpwZw==~L2FwaS9jb21tb2RpdHkvbWFuYWdlci91cGxvYWRDb21tb2RpdHlDYXJvdXNlbA==~MEI=~Qg==~Q29udmVydENvZGU=~RVF1Q2hvbmdUb2tlbg==~R0I=~S0I=~TUI=~T3JpZW50YXRpb24=~YXJnMA==~YXJnMQ==~Y2Fyb3VzZWxJbWc=~Y29tcHJlc3NJbWFnZQ==~ZGF0YQ==~5q2j5Zyo5Y6L57yp5Zu+54mH~6K+35LiK5Lyg6L2u5pKt5Zu+~";
    AddBannerBean bannerBean;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.baseTitleLayout)
    RelativeLayout baseTitleLayout;
    @BindView(R.id.imshili)
    ImageView imshili;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.im_banner)
    ImageView imBanner;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rl_bt)
    RelativeLayout rlBt;
    @BindView(R.id.submit)
    TextView submit;
    private String bannerId = "";
    File imageFile = null;

    public AddBannerActivity() {
        super();
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    // The following bodies are executed by the protection runtime.
    private static String formatLong(long bytes) {
        return (String) CallDispatcher.invokeObject(50332476, bytes);
    }

    static void access$4000(AddBannerActivity activity, String value) {
        CallDispatcher.invokeVoid(50332477, activity, value);
    }

    private static long fileSize(File file) throws Exception {
        return CallDispatcher.invokeLong(50332478, file);
    }

    public static String transform(String key) {
        return (String) CallDispatcher.invokeObject(50332479, key);
    }

    private void applyString(String key) {
        CallDispatcher.invokeVoid(50332480, this, key);
    }

    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        new RequestOptions().c(R.mipmap.bannerhd);
        RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.d.a.z(5));
        Glide.with(this).load(R.mipmap.bannerhd).apply(options).into(imshili);
        Map params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", bannerId);
        f.f.a.j.d_2 requestParams = AppUtils.buildSignedParams(params, "/api/commodity/manager/getCommodityCarousel");
        ((f.f.a.k.f_2) f.f.a.c_2.f(Check.URL + "/api/commodity/manager/getCommodityCarousel").a(requestParams))
                .a(new CarouselCallback(this, this, ""));
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("轮播图管理");
        bannerId = getIntent().getStringExtra("id");
    }

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ivBack.setOnClickListener(new AddBannerBackListener(this));
        submit.setOnClickListener(new AddBannerSubmitListener(this));
        tvUpdate.setOnClickListener(new AddBannerUpdateListener(this));
        imBanner.setOnClickListener(new AddBannerImageListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbanner);
        ButterKnife.bind(this);
        ActivityUtils.setup(this);
        initView();
        initData();
        bindListeners();
    }

    @Override
    protected void onItemChanged(int position) {
        CallDispatcher.invokeVoid(50332481, this, position);
    }

    public File getCacheFile(String key) {
        return (File) CallDispatcher.invokeObject(50332482, this, key);
    }

    public int getIndex(String text) {
        return CallDispatcher.invokeInt(50332483, this, text);
    }

    public void onBackClick(View view) {
        CallDispatcher.invokeVoid(50332484, this, view);
    }

    public void onSubmitClick(View view) {
        CallDispatcher.invokeVoid(50332485, this, view);
    }

    public void onUpdateClick(View view) {
        CallDispatcher.invokeVoid(50332486, this, view);
    }

    public void onImageClick(View view) {
        CallDispatcher.invokeVoid(50332487, this, view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallDispatcher.invokeVoid(50332488, this, requestCode, resultCode, data);
    }
}
