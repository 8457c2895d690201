/*
 * Lets a merchant apply to rename the shop. onCreate puts the name from the intent into the text
 * box and requests the latest name application. ChangeShopNameCallback uses that reply to show the
 * review status, set applyState, and possibly disable the box. onSubmitClick refuses while
 * applyState is 2 or when the trimmed name is empty. Otherwise submitShopName sends a signed
 * request to the applyName endpoint, whose reply goes to ChangeRequestCallback.
 */
package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.ChangeHeadBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ChangeShopNameActivity extends BaseActivity {

    private static final String STRING_POOL = "~L2FwaS9tZXJjaGFudC91cGRhdGVNZXJjaGFudE5hbWU=~RVF1Q2hvbmdUb2tlbg==~YXJnMA==~YXJnMQ==~5LiN5Y+v5o+Q5Lqk~6K+35aGr5YaZ5bqX6ZO65ZCN56ew~";

    @BindView(R.id.iv_back)
    ImageView ivBack;     //返回
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;  //title
    @BindView(R.id.baseTitle)
    TextView baseTitle;  //title
    @BindView(R.id.rl_bt)
    RelativeLayout rlBt;
    @BindView(R.id.im_sj)
    ImageView imSj;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bhcontent)
    TextView tvBhcontent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sh)
    TextView tvSh;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_shopname)
    EditText tvShopname;  //店铺名称输入框
    @BindView(R.id.tv_submit)
    TextView tvSubmit;   //提交


    /**
     * Taken from the "name" extra; null if the extra is absent, in which case the box starts
     * empty.
     */
    private String shopName;

    /*
    修改店铺名称
     */

    ChangeHeadBean applyBean;


    /**
     * 1 allows submitting and 2 blocks it with a toast. ChangeShopNameCallback sets it from the
     * reply's applyFlag and examineFlag.
     */
    int applyState =1;

    public ChangeShopNameActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        Map<String, String> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The signing path must match the path requested on the next line.
        d_2 requestParams = AppUtils.buildSignedParams(params, "/api/merchant/getNameRecentApply");

        // The reply is handled by ChangeShopNameCallback, which is given this activity as owner
        // and as context.
        c_2.f(Check.getURL() + "/api/merchant/getNameRecentApply").a(requestParams).a(new ChangeShopNameCallback(this, this, ""));

    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("修改店铺名称");

        shopName = getIntent().getStringExtra("name");
        tvShopname.setText(shopName);

    }

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ivBack.setOnClickListener(this::onBackClick);
        tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeshopname);
        // ButterKnife.bind must follow setContentView so the fields find their views in the layout
        // just set.
        ButterKnife.bind(this);

        initView();
        initData();
        bindListeners();
    }


    /** Asks for the new name; it shows once reviewed. */
    public void submitShopName(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The name is sent as given. Only onSubmitClick trims it and checks for emptiness, so
        // other callers must do the same.
        params.put("arg1", name);
        d_2 requestParams = AppUtils.buildSignedParams(params, "/api/merchant/applyName");
        // The reply goes to ChangeRequestCallback, which shows the submitting message while it
        // waits.
        c_2.f(Check.getURL() + "/api/merchant/applyName").a(requestParams).a(new ChangeRequestCallback(this, "正在提交..."));
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onSubmitClick(View view) {
        if (applyState == 2) {
            android.widget.Toast.makeText(this, "店铺名称审核中，不可提交", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimming means a name of only spaces, such as "   ", becomes empty and is refused below.
        String name = tvShopname.getText().toString().trim();
        if (name.isEmpty()) {
            android.widget.Toast.makeText(this, "请填写店铺名称", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        submitShopName(name);
    }
}
