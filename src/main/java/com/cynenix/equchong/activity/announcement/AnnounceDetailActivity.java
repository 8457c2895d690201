/*
 * Shows one announcement page in a WebView, built from the title, url and id extras that
 * AnnounceItemClickListener puts on the intent. onCreate inflates the layout, binds the views and
 * then runs initView, which sets a fixed title, builds the page address, configures the WebView
 * and installs the chrome and page clients. Without a url extra nothing is loaded.
 */
package com.cynenix.equchong.activity.announcement;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class AnnounceDetailActivity extends BaseActivity
{

    private int id;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String title;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    private String url;
    @BindView(R.id.wv_content)
    WebView wvContent;

    public AnnounceDetailActivity()
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    private void initView()
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tvTitle.setText("\u6D88\u606F\u8BE6\u60C5");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // A missing id extra becomes -1, so the address then ends in "?id=-1".
        id = getIntent().getIntExtra("id", -1);
        if(url != null && !url.equals(""))
        {
            // The id is always added as a new "?id=" query, so a base address b with id 7 becomes
            // b?id=7.
            url = (new StringBuilder()).append(url).append("?id=").append(id).toString();
            LogUtil2.e("test", (new StringBuilder()).append("\u8BBF\u95EE").append(url).toString());
            wvContent.getSettings().setJavaScriptEnabled(true);
            wvContent.loadUrl(url);
            wvContent.setVerticalScrollBarEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            wvContent.getSettings().setDomStorageEnabled(true);
            wvContent.getSettings().setPluginState(WebSettings.PluginState.ON);
            wvContent.getSettings().setAllowFileAccess(true);
            // File access stays on for the page, but scripts in file URLs cannot read other file
            // URLs.
            wvContent.getSettings().setAllowFileAccessFromFileURLs(false);
            wvContent.getSettings().setSupportMultipleWindows(false);
            wvContent.setWebChromeClient(new AnnounceChromeClient(this));
            // Mixed content is blocked only above API 21, so on Lollipop itself the platform
            // default applies.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            {
                wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            wvContent.getSettings().setBlockNetworkImage(false);
            wvContent.setWebViewClient(new AnnounceWebViewClient(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(bundle);
        // ButterKnife.bind must follow setContentView, since the bound views are looked up in the
        // inflated layout, and initView needs those bindings.
        setContentView(R.layout.activity_announce_detail_dialog);
        ButterKnife.bind(this);
        initView();
    }

    // The close button (the only bound click) leaves the announcement.
    @OnClick(R.id.iv_back)
    void ViewClick(View v)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        finish();
    }
}
