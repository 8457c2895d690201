/*
 * Hosts a web page chosen by the "type" intent extra. "sercenter" opens a support chat whose query
 * carries the stored phone, the account, the member level and the real-name status as text labels.
 * "feedback" opens a form page. initView maps the numeric status codes to labels, builds the URL,
 * configures the WebView and attaches the client classes. onActivityResult hands picked files back
 * to the waiting page callback, and the back button walks the WebView history before it closes the
 * screen.
 */
package com.cynenix.equchong.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.BrandTextView;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class ServiceCenter extends BaseActivity {
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;

    /**
     * Request code for the multi-file chooser result; onActivityResult matches on it.
     */
    public static final int FILE_CHOOSER_REQUEST = 1;
    private static final String e4b62758_41fe_4db2_b015_c5425410bd15 = "T0s=~c3RhdHVz~";
    public static final int FILE_REQUEST = 100;
    private ValueCallback<Uri> uploadMessage;
    // 文件选择回调
    public ValueCallback<Uri[]> filePathCallback;

    private String pageType;
    private String realNameStatus;
    private String memberLevel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public ServiceCenter() {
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
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        initView();
    }

    private String url;
    private String sourceUrl;

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        pageType = getIntent().getStringExtra("type");
        String phone = MyApp.sharedPreferences.getString("Phone", "");

        // Any other status leaves realNameStatus null, which then appears as "null" in the chat
        // URL.
        switch (AppConfig.realNameStatus) {
            case "0":
                realNameStatus = "未实人";
                break;
            case "1":
                realNameStatus = "未支付";
                break;
            case "2":
                realNameStatus = "已实人";
                break;
            default:
                break;
        }
        // The same holds here: a level outside 0–4, e.g. "5", puts "c3=null" into the URL.
        switch (AppConfig.memberLevel) {
            case "0":
                memberLevel = "普通用户";
                break;
            case "1":
                memberLevel = "新星达人";
                break;
            case "2":
                memberLevel = "一星达人";
                break;
            case "3":
                memberLevel = "二星达人";
                break;
            case "4":
                memberLevel = "三星达人";
                break;
            default:
                break;
        }

        if (pageType.equals("sercenter")) {
            /*手机号、账号、会员等级、个人信息认证状态*/
            tvTitle.setText("客服中心");
            // The phone number fills both uid and c1; each value is appended as it stands.
            url = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN&uid=" + phone + "&c1=" + phone + "&c2=" + AppConfig.account + "&c3=" + memberLevel + "&c4=" + realNameStatus;
        } else if (pageType.equals("feedback")) {
            tvTitle.setText("意见反馈");
            url = "https://biaodan100.com/web/formview/FORM_ID";
        }
        WebSettings ws = wvContent.getSettings();
        //启动js调用
        ws.setJavaScriptEnabled(true);

        wvContent.loadUrl(url);
        wvContent.setVerticalScrollBarEnabled(false);

        progressBar.setVisibility(View.VISIBLE);
        // This is the same settings object as ws, fetched again.
        WebSettings set = wvContent.getSettings();

        // 启用DOM存储
        set.setDomStorageEnabled(true);

        // 允许访问文件
        set.setAllowFileAccess(true);

        // 是否允许文件类型的跨域操作
        set.setAllowFileAccessFromFileURLs(false);

        // 是否允许在多窗口打开
        set.setSupportMultipleWindows(false);

        wvContent.setWebChromeClient(new FileChooserChromeClient(this));
        // 设置混合内容模式
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        wvContent.getSettings().setBlockNetworkImage(false);

        wvContent.setWebViewClient(new ServiceWebViewClient(this));

        wvContent.setWebChromeClient(new ServiceChromeClient(this));
    }


    /** Back: a page back in the web view, or closes the screen on the first page. */
    @OnClick(R.id.iv_back)
    void ViewClick(View view) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (wvContent.canGoBack()) {
            wvContent.goBack();
        } else {
            finish();
        }
    }

    /** Hands the picked file (or none, when cancelled) to the page that asked for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is handed over and the field cleared, so a later result never reaches a
        // callback that was already answered.
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            filePathCallback.onReceiveValue(pickedFiles(resultCode, intent));
            filePathCallback = null;
        } else if (requestCode == FILE_REQUEST && uploadMessage != null) {
            uploadMessage.onReceiveValue(intent == null || resultCode != RESULT_OK ? null : intent.getData());
            uploadMessage = null;
        }
    }

    /** The files of the picker's answer: its data, or each item of a multiple pick; null if none. */
    private static Uri[] pickedFiles(int resultCode, Intent intent) {
        // A cancelled pick, or one with no intent, gives null, which tells the page that no file
        // was chosen.
        if (resultCode != RESULT_OK || intent == null) {
            return null;
        }
        if (intent.getClipData() != null) {
            // A multiple selection arrives as clip data, e.g. three photos give an array of three
            // Uris.
            Uri[] uris = new Uri[intent.getClipData().getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = intent.getClipData().getItemAt(i).getUri();
            }
            return uris;
        }
        return intent.getData() == null ? null : new Uri[]{intent.getData()};
    }

    @Override
    protected void onResume() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onResume();
        // The WebView resumes together with the activity, so the page's timers and scripts run
        // again.
        wvContent.onResume();
    }
}
