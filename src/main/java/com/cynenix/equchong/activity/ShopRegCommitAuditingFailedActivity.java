package com.cynenix.equchong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.R;

/**
 * A refused sign-up, as the Mine tab opens it ("feedback": the reason). "Resubmit" opens the
 * sign-up form filled with the refused application ("AuditingFailed").
 */
public class ShopRegCommitAuditingFailedActivity extends BaseActivity implements View.OnClickListener {
    String feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopreg_auditing);
        ((TextView) findViewById(R.id.tv_title)).setText("商家入驻");
        feedback = getIntent().getStringExtra("feedback");
        ((TextView) findViewById(R.id.tv_status)).setText("审核未通过：" + (feedback == null ? "" : feedback));
        TextView resubmit = findViewById(R.id.tv_submit);
        resubmit.setVisibility(View.VISIBLE);
        resubmit.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, ShopRegActivity.class);
        intent.putExtra("AuditingFailed", feedback == null ? "" : feedback);
        startActivity(intent);
        finish();
    }
}
