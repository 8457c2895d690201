package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The close request's state, as the Mine tab passes it ("status": 7 under review, 8 approved,
 * 9 refused; "feedback": the refusal's reason). An approved close is confirmed, a refused one
 * returns the shop to trading.
 */
public class LogoutStatusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_status);
        ((TextView) findViewById(R.id.tv_title)).setText("注销进度");
        String status = getIntent().getStringExtra("status");
        String feedback = getIntent().getStringExtra("feedback");
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvFeedback = findViewById(R.id.tv_bhcontent);
        TextView button = findViewById(R.id.tv_submit);
        findViewById(R.id.iv_back).setOnClickListener(new LogoutClickListener(this, 0));
        tvFeedback.setVisibility(View.GONE);
        if ("8".equals(status)) {
            tvStatus.setText("注销申请已通过");
            button.setText("确认注销");
            button.setOnClickListener(new LogoutClickListener(this, 2));
        } else if ("9".equals(status)) {
            tvStatus.setText("注销申请被驳回");
            tvFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText("驳回原因：" + (feedback == null ? "" : feedback));
            button.setText("恢复营业");
            button.setOnClickListener(new LogoutClickListener(this, 3));
        } else {
            tvStatus.setText("注销申请审核中");
            button.setVisibility(View.GONE);
        }
    }

    /** failed true: the refused close is acknowledged (confirmCloseFail); false: the approved close is confirmed. */
    void confirm(boolean failed) {
        String path = failed ? "/api/merchant/confirmCloseFail" : "/api/merchant/confirmCloseSuccess";
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.c_2.f(Check.getURL() + path).a((Object) "ConvertCode")
                .a(AppUtils.buildSignedParams(map, path)).a(new LogoutCallback(this, 2));
    }
}
