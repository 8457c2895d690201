package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cynenix.equchong.R;

/**
 * The submitted sign-up's state, as the Mine tab opens it ("shopreg_progress": 0 under review,
 * 1 approved, waiting for the merchant's beans to be frozen).
 */
public class ShopRegCommitAuditingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopreg_auditing);
        ((TextView) findViewById(R.id.tv_title)).setText("商家入驻");
        int progress = getIntent().getIntExtra("shopreg_progress", 0);
        ((TextView) findViewById(R.id.tv_status)).setText(progress == 0
                ? "资料已提交，正在审核中，请耐心等待" : "审核已通过，冻结糖豆后即可开始营业");
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
    }
}
