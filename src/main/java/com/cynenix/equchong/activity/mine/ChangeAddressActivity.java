package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.model.CompaniesBean;
import com.cynenix.equchong.model.callback.mine.CompaniesCallBack;
import com.cynenix.equchong.model.impl.ShopModeImpl;
import com.cynenix.equchong.model.mode.ShopModel;
import com.cynenix.equchong.util.ToastUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Changes the delivery address of an order to ship (extra "orderid", the order; "name", "phone",
 * "city", "address" the present one): every field is needed.
 */
public class ChangeAddressActivity extends BaseActivity implements View.OnClickListener, CompaniesCallBack {
    final ShopModel shopModel = new ShopModeImpl();
    String id = "";
    EditText edName;
    EditText edPhone;
    EditText edCity;
    EditText edAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress);
        initTitleLayout((RelativeLayout) findViewById(R.id.t_titleLayout));
        ((TextView) findViewById(R.id.baseTitle)).setText("修改地址");
        id = getIntent().getStringExtra("orderid") == null ? "" : getIntent().getStringExtra("orderid");
        edName = findViewById(R.id.ed_name);
        edPhone = findViewById(R.id.ed_phone);
        edCity = findViewById(R.id.ed_city);
        edAddress = findViewById(R.id.ed_address);
        edName.setText(getIntent().getStringExtra("name"));
        edPhone.setText(getIntent().getStringExtra("phone"));
        edCity.setText(getIntent().getStringExtra("city"));
        edAddress.setText(getIntent().getStringExtra("address"));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String name = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String city = edCity.getText().toString().trim();
        String address = edAddress.getText().toString().trim();
        if (name.isEmpty() || phone.isEmpty() || city.isEmpty() || address.isEmpty()) {
            ToastUtils.showToast("请填写完整的收货信息");
            return;
        }
        // arg1 the order, then the name, phone, region and street address.
        shopModel.updateAddress(id, name, phone, city, address, this, this);
    }

    @Override
    public void onComment(CompaniesBean companies, int position) {
        if (position == 1) {
            ToastUtils.showToast("修改成功");
            finish();
        }
    }
}
