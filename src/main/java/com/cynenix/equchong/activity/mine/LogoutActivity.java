package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The merchant's close (注销) request: the shop is read first, then the merchant confirms its code
 * and sends the request, which the platform reviews.
 */
public class LogoutActivity extends BaseActivity {
    TextView tvShopName;
    EditText etCode;
    /** The shop's merchant code, once read. */
    String merchantCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        ((TextView) findViewById(R.id.tv_title)).setText("申请注销");
        ((TextView) findViewById(R.id.tv_logout_notice)).setText("注销后店铺将停止营业，一年内不可再次申请商家。请输入商家编号确认注销。");
        tvShopName = findViewById(R.id.tv_shop_name);
        etCode = findViewById(R.id.et_merchant_code);
        findViewById(R.id.iv_back).setOnClickListener(new LogoutClickListener(this, 0));
        findViewById(R.id.tv_logout_submit).setOnClickListener(new LogoutClickListener(this, 1));
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.c_2.f(Check.getURL() + "/api/merchant/getMerchantInFoTop")
                .a(AppUtils.buildSignedParams(map, "/api/merchant/getMerchantInFoTop"))
                .a(new LogoutCallback(this, 0));
    }

    /** Sends the close request once the typed code is the shop's. */
    void submit() {
        String code = etCode.getText().toString().trim();
        if (merchantCode == null || !merchantCode.equals(code)) {
            Toast.makeText(this, "请输入正确的商家编号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", code);
        f.f.a.c_2.f(Check.getURL() + "/api/merchant/closeMerchant").a((Object) "ConvertCode")
                .a(AppUtils.buildSignedParams(map, "/api/merchant/closeMerchant"))
                .a(new LogoutCallback(this, 1));
    }
}
