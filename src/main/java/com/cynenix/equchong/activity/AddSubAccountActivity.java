package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cynenix.equchong.R;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/** Adds a sub-account (name and phone) to the merchant's shop. */
public class AddSubAccountActivity extends BaseActivity implements View.OnClickListener {
    EditText etName;
    EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subaccount);
        ((TextView) findViewById(R.id.tv_title)).setText("添加子账号");
        etName = findViewById(R.id.et_sub_name);
        etPhone = findViewById(R.id.et_sub_phone);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.btn_add_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", name);
        map.put("arg2", phone);
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/sub/account/add");
        f.f.a.c_2.f(Check.getURL() + "/api/sub/account/add").a(params)
                .a(new SubAccountEditCallback(this, "正在添加..."));
    }
}
