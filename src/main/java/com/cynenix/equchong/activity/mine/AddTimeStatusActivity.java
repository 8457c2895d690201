/*
 * Lists start times from the server and hands the chosen one back to AddShopActivity. onCreate
 * binds the views, initView sets up the list and keeps the "arg13" extra, initData requests
 * "/api/commodity/manager/times" with the login token, and setListeners wires the back and confirm
 * buttons. The reply is handled by AddTimeListCallback. onConfirmClick returns the selected entry
 * as the "time" extra with RESULT_OK, which AddShopActivity parses in onActivityResult.
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.mine.AddShopTimeAdapter;
import com.cynenix.equchong.model.AddTimeBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class AddTimeStatusActivity extends BaseActivity {
    private static final String STRING_POOL = "YmVhbg==~6K+36YCJ5oup5pe26Ze0~";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    AddShopTimeAdapter timeAdapter;
    /**
     * Stays null when the form had no start time.
     */
    private String startTime;
    AddTimeBean timeBean;

    public AddTimeStatusActivity() {
        super();
        // runtime protection hooks
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only the token is sent; the list does not depend on the shop or the good.
        HashMap<String, String> arg0Parma = new HashMap<>();
        arg0Parma.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.j.d_2 parma = AppUtils.buildSignedParams(arg0Parma, "/api/commodity/manager/times");
        f.f.a.k.f_2 api = f.f.a.c_2.f(Check.URL + "/api/commodity/manager/times");
        api.a(parma)
                .a(new AddTimeListCallback(AddTimeStatusActivity.this, AddTimeStatusActivity.this, ""));
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("开始时间");
        baseRightTv.setText("确定");
        timeAdapter = new AddShopTimeAdapter(MyApp.getContext(), new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(MyApp.getContext()));
        recyclerview.setAdapter(timeAdapter);

        if (getIntent().getStringExtra("arg13") != null) {
            startTime = getIntent().getStringExtra("arg13");
        }
    }

    private void setListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ivBack.setOnClickListener(new AddTimeBackClickListener(AddTimeStatusActivity.this));
        baseRightTv.setOnClickListener(new AddTimeConfirmClickListener(AddTimeStatusActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addshoptime);
        ButterKnife.bind(this);
        // initView must run first, because initData and setListeners use the adapter and views it
        // sets up.
        initView();
        initData();
        setListeners();
    }

    /** The start time the form has ("arg13"), null when none. */
    static String getStartTime(AddTimeStatusActivity activity) {
        return activity.startTime;
    }

    public void onBackClick(View view) {
        // Finishing without a result gives the form RESULT_CANCELED, so its start time stays as it
        // was.
        finish();
    }

    /** Hands the chosen start time back to the form (extra "time"); one must be chosen. */
    public void onConfirmClick(View view) {
        int position = timeAdapter.getSelectedPosition();
        // A negative position means no entry is selected.
        if (position < 0) {
            ToastUtils.showToast("请选择开抢时间");
            return;
        }
        // The entry must be in "yyyy-MM-dd HH:mm" form, because AddShopActivity parses it with
        // that pattern and drops anything else.
        setResult(RESULT_OK, new Intent().putExtra("time", timeAdapter.getList().get(position)));
        finish();
    }
}
