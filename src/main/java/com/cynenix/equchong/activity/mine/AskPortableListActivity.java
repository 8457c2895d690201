/*
 * Lets the merchant pick one device from a list and apply for it. onCreate sets up the adapter,
 * requests the device list from the portable list endpoint with the stored token, and binds the
 * back and submit buttons. The list reply is handled by AskPortableListCallback. onSubmitClick
 * reads the chosen row and quantity from the adapter and the note from the text box. It then sends
 * them, signed, to the apply endpoint, whose reply goes to AskPortableApplyCallback. The activity
 * also registers itself with ActivityUtil when created.
 */
package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.cynenix.equchong.adapter.mine.AskPortableListAdapter;
import com.cynenix.equchong.model.AskPortableListBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.ActivityUtil;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class AskPortableListActivity extends BaseActivity {

    private static final String STRING_POOL = "~L2FwaS9wb3J0YWJsZS9hcHBseQ==~RVF1Q2hvbmdUb2tlbg==~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~6K+36YCJ5oup5Y+w5pWw~6K+36YCJ5oup6K6+5aSH~6YCJ5oup~6YCJ5oupMQ==~";

    @BindView(R.id.iv_back)
    ImageView ivBack;     //返回
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;  //title
    @BindView(R.id.baseTitle)
    TextView baseTitle;  //title

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.ed_feed)
    EditText edFeed;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Holds the device rows together with the chosen row and quantity; onSubmitClick reads all
     * three through it.
     */
    AskPortableListAdapter adapter;

    AskPortableListBean listBean;

    public AskPortableListActivity() {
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
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The signing path must match the path requested on the next line.
        d_2 requestParams = AppUtils.buildSignedParams(params, "/api/portable/list");

        // The list reply is handled by AskPortableListCallback, which is given this activity as
        // owner and as context.
        c_2.f(Check.getURL() + "/api/portable/list").a(requestParams).a(new AskPortableListCallback(this, this, ""));
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("充电宝设备");

        // The list starts empty and shows nothing until rows are put into the adapter.
        adapter = new AskPortableListAdapter(this,new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ivBack.setOnClickListener(this::onBackClick);
        // The submit button posts an application. Each tap sends a new request, because nothing
        // here blocks repeats.
        submit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askportablelist);
        ActivityUtil.addActivity(this);
        // ButterKnife.bind follows setContentView so that the bound views exist in the layout just
        // set.
        ButterKnife.bind(this);

        initView();
        initData();
        bindListeners();
    }


    public void onBackClick(View view) {
        finish();
    }

    /** Asks for the chosen device in the chosen quantity, with the note; a row must be chosen. */
    public void onSubmitClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // A negative position means no row is chosen. For -1, the toast asks the user to choose a
        // device and nothing is sent.
        int position = adapter.getSelectedPosition();
        if (position < 0) {
            ToastUtils.showToast("请选择设备");
            return;
        }
        // The cast requires the adapter's rows to be ListBean items from the list reply.
        AskPortableListBean.DataBean.ListBean item = (AskPortableListBean.DataBean.ListBean) adapter.getItem(position);
        Map<String,String> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The id and the quantity are sent as decimal strings, so an id of 12 and a quantity of 3
        // go as "12" and "3".
        params.put("arg1", String.valueOf(item.getId()));
        params.put("arg2", String.valueOf(adapter.getQuantity()));
        // The note is trimmed but not checked, so an empty note is sent as an empty string.
        params.put("arg3", edFeed.getText().toString().trim());
        d_2 requestParams = AppUtils.buildSignedParams(params, "/api/portable/apply");
        // The apply reply is handled by AskPortableApplyCallback.
        c_2.f(Check.getURL() + "/api/portable/apply").a(requestParams).a(new AskPortableApplyCallback(this, this, ""));
    }
}
