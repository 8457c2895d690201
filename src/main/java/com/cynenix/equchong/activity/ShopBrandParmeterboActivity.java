package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynenix.equchong.R;

/**
 * One qualification item shown large: the image under "URL" or the text under "TEXT", as
 * ShopCenterInfoActivity passes them.
 */
public class ShopBrandParmeterboActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_brand);
        ImageView ivBrand = findViewById(R.id.iv_brand);
        TextView tvText = findViewById(R.id.tv_brand_text);
        String url = getIntent().getStringExtra("URL");
        String text = getIntent().getStringExtra("TEXT");
        if (url != null) {
            Glide.with(this).load(url).into(ivBrand);
        } else {
            ivBrand.setVisibility(View.GONE);
        }
        tvText.setText(text == null ? "" : text);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
    }
}
