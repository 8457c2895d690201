package com.cynenix.equchong.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.cynenix.equchong.util.LogUtil2;

import f.f.a.d.StringCallback;
import f.f.a.j.g_2;

/**
 * The base of the app's reply handlers: shows a loading dialog while a request with a loading
 * text runs, and tells the user when the request fails.
 */
public abstract class BaseHttpCallback extends StringCallback {
    private final Activity host;
    private final String loadingText;
    private ProgressDialog dialog;

    public BaseHttpCallback(Activity activity, String loadingText) {
        this.host = activity;
        this.loadingText = loadingText;
    }

    @Override
    public void onStart() {
        if (loadingText != null && !loadingText.isEmpty() && host != null && !host.isFinishing()) {
            dialog = ProgressDialog.show(host, null, loadingText);
        }
    }

    @Override
    public void onError(g_2<String> response) {
        LogUtil2.e("request failed", String.valueOf(response.i()));
        if (host != null && !host.isFinishing()) {
            Toast.makeText(host, "网络请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
