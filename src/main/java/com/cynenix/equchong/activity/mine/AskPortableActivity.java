/*
 * Shows the merchant's power-bank screen. onCreate binds the layout, sets up an empty list
 * adapter, sends a signed request with the stored token to the portable count endpoint, and wires
 * the back and apply buttons. The reply goes to AskPortableCallback, which is handed this
 * activity. The apply button opens AskPortableListActivity. onRestart sends the same request
 * again, so the figures reload after coming back from that screen.
 */
package com.cynenix.equchong.activity.mine;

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
import com.cynenix.equchong.adapter.mine.AskPortableAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class AskPortableActivity extends BaseActivity {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.tv_bt2)
    TextView tvBt2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_bt1)
    TextView tvBt1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_bt3)
    TextView tvBt3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_bt4)
    TextView tvBt4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ask)
    TextView tvAsk;

    /*
    充电宝申请
     */

    AskPortableAdapter adapter;

    public AskPortableActivity() {
        super();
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
        Map<String,String> params = new HashMap<>();
        // The token is read from shared preferences under the EQuChongToken key. If it is missing,
        // an empty string is sent and the request still goes out.
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // buildSignedParams gets the same path that is appended to the base URL below. Change both
        // together when the endpoint changes.
        d_2 requestParams = AppUtils.buildSignedParams(params, "/api/portable/count");

        // The reply is handled by AskPortableCallback, which receives this activity twice (as
        // owner and as context) and an empty tag.
        c_2.f(Check.getURL() + "/api/portable/count").a(requestParams).a(new AskPortableCallback(this, this, ""));
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("充电宝设备");

        // The adapter starts with an empty list, so the rows stay blank until data is put into it.
        adapter = new AskPortableAdapter(this,new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Clicks are bound here by method reference, so this must run after ButterKnife.bind;
        // before that, ivBack and tvAsk are null.
        ivBack.setOnClickListener(this::onBackClick);
        tvAsk.setOnClickListener(this::onAskClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askportable);
        // ButterKnife.bind must follow setContentView, because it finds the fields' views by id in
        // the layout just set.
        ButterKnife.bind(this);

        // initView runs first so the title and adapter are in place before the request in initData
        // is sent.
        initView();
        initData();
        bindListeners();
    }


    public void onBackClick(View view) {
        finish();
    }

    public void onAskClick(View view) {
        // startPage comes from BaseActivity. When the opened screen is left, onRestart here
        // reloads the figures.
        startPage(AskPortableListActivity.class);
    }

    /** Back from an application, the figures and devices are asked again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
