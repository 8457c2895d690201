/*
 * Shows a payment page in a WebView. The URL comes from the intent extra "url". When the URL is
 * present, JavaScript is turned on, the page is loaded and the progress bar is shown.
 * PayWebChromeClient is set as the chrome client in every case. Back closes the screen.
 */
package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class GlpayActivity extends BaseActivity {
    private static final String c9e6d3b8_18f5_4b06_8e70_e7b5135b2901 = "T0s=~c3RhdHVz~";
    @BindView(R.id.tv_title) BrandTextView tvTitle;
    @BindView(R.id.wv_content) WebView wvContent;//显示内容区域
    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * pageUrl holds the intent's "url" extra and is null when that extra is absent.
     */
    private String pageUrl, payStatus;

    public GlpayActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glpay);
        ButterKnife.bind(this);

        initView();
    }
    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tvTitle.setText("支付信息");
        pageUrl = getIntent().getStringExtra("url");
        // A null or empty URL loads nothing and leaves the progress bar as the layout sets it; the
        // chrome client is still attached below.
        if (pageUrl != null && !pageUrl.equals("")) {
            LogUtil2.e("test", "访问" + pageUrl);
            // JavaScript is enabled before loadUrl, so the page's scripts can run from the first
            // load.
            wvContent.getSettings().setJavaScriptEnabled(true);
            wvContent.loadUrl(pageUrl);
            wvContent.setVerticalScrollBarEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }
        wvContent.setWebChromeClient(new PayWebChromeClient(this));
    }
    @OnClick({ R.id.iv_back })
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
