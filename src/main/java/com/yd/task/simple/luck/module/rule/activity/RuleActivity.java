package com.yd.task.simple.luck.module.rule.activity;

import android.webkit.WebView;

import com.yd.base.base.BaseActivity;
import com.yd.base.rest.IResponse;
import com.yd.base.rest.OnResponseCallback;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.helper.LuckHttpDataStorage;
import com.yd.task.simple.luck.module.rule.view.RuleView;

import org.json.JSONObject;

/**
 * The luck game's rules, an HTML text from the server.
 */
public class RuleActivity extends BaseActivity implements RuleView, OnResponseCallback<String> {

    @Override
    protected int getRootLayoutId() {
        return R.layout.luck_rule;
    }

    @Override
    protected void init() {
        LuckHttpDataStorage.getInstance().requestRule(this);
    }

    @Override
    public WebView webView() {
        return findViewById(R.id.luck_rule_wv);
    }

    @Override
    public void onResponseSuccess(IResponse<String> response) {
        String html;
        try {
            html = new JSONObject(response.getData()).optString("rule");
        } catch (Exception e) {
            html = response.getData();
        }
        webView().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
