package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cynenix.equchong.R;

/**
 * The merchant centre's "switch shop" screen. An account holds one shop here, so it says so and
 * returns.
 */
public class ShopChangeCActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_change);
        ((TextView) findViewById(R.id.tv_title)).setText("切换店铺");
        ((TextView) findViewById(R.id.tv_change_tip)).setText("当前账号只有一家店铺");
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
    }
}
