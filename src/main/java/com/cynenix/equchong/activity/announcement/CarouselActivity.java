package com.cynenix.equchong.activity.announcement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.customView.BrandTextView;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * A web page opened from a banner or a link (the "url" extra), e.g. the express tracking page;
 * back goes back through the page's history first.
 */
public class CarouselActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.wv_carousel)
    WebView wvCarousel;

    public CarouselActivity() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carousel);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        wvCarousel.getSettings().setJavaScriptEnabled(true);
        wvCarousel.getSettings().setDomStorageEnabled(true);
        wvCarousel.setWebViewClient(new WebViewClient());
        String url = pageUrl();
        if (url != null && !url.isEmpty()) {
            wvCarousel.loadUrl(url);
        }
    }

    /** The page to show: the "url" extra. */
    protected String pageUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (wvCarousel.canGoBack()) {
            wvCarousel.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
