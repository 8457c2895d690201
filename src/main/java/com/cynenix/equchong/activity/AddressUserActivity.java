package com.cynenix.equchong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AddressUserBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.j.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * The user's addresses. Opened with extra "type" "1" it is a picker: a tap returns the address
 * with result 3456 (AddressSelectListener). The list reloads whenever the screen shows, so an
 * address added or edited in EditAdderssActivity appears on return.
 */
public class AddressUserActivity extends BaseActivity {
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rv_address)
    RecyclerView recyclerView;
    AddressAdapter simpleAdapter;
    private final List<AddressUserBean.ListBean> list = new ArrayList<>();
    private String type;
    private String TAG = "address";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_user);
        ButterKnife.bind(this);
        adjustTopPadding(rl_top);
        type = getIntent().getStringExtra("type") == null ? "0" : getIntent().getStringExtra("type");
        simpleAdapter = new AddressAdapter(this, list, R.layout.item_address);
        simpleAdapter.setOnItemClickListener(new AddressSelectListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(simpleAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddressList();
    }

    void loadAddressList() {
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/address/list");
        c_2.f(Check.getURL() + "/api/address/list").a((Object) TAG).a(signedParams)
                .a(new AddressListCallback(this));
    }

    void showAddresses(List<AddressUserBean.ListBean> addresses) {
        list.clear();
        if (addresses != null) {
            list.addAll(addresses);
        }
        simpleAdapter.refresh(list);
    }

    /** The mode: "1" picks an address for the caller. */
    static String getType(AddressUserActivity activity) {
        return activity.type;
    }

    static List<AddressUserBean.ListBean> getList(AddressUserActivity activity) {
        return activity.list;
    }

    @OnClick({R.id.iv_back, R.id.btn_add_address})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_address:
                Intent intent = new Intent(this, EditAdderssActivity.class);
                intent.putExtra("AddressType", "ADD");
                startActivity(intent);
                break;
        }
    }

    /** The reply to the list request: data {"list":[...]}. */
    static class AddressListCallback extends BaseHttpCallback {
        final AddressUserActivity activity;

        AddressListCallback(AddressUserActivity activity) {
            super(activity, "");
            this.activity = activity;
        }

        @Override
        public void onSuccess(g_2<String> response) {
            ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
            switch (returnValue.getCode()) {
                case "1":
                    activity.showAddresses(JsonUtil.fromJson2(returnValue.getData(), AddressUserBean.class).getList());
                    break;
                case "-1":
                    activity.reLogin();
                    break;
                default:
                    Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
