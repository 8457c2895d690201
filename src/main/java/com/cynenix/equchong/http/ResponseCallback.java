/*
 * Turns an OkHttp reply into a call to one of HttpClient's handlers. Both outcomes first remove
 * the URL from HttpClient.runningMap. A body whose JSON code is 1 passes its data string to
 * handleSuccess. Any other code reports the message and that code, a parse error reports -2, and a
 * network failure reports -200.
 */
package com.cynenix.equchong.http;

import android.content.Context;

import com.cynenix.equchong.util.LogUtil2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class ResponseCallback implements Callback {
    final HttpClient owner;
    final String url;
    final Context context;
    final boolean showError;
    final HttpClient.ResponseListener listener;
    final String requestTag;

    ResponseCallback(HttpClient owner, String url, Context context, boolean showError, HttpClient.ResponseListener listener, String requestTag) {
        this.owner = owner;
        this.url = url;
        this.context = context;
        this.showError = showError;
        this.listener = listener;
        this.requestTag = requestTag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        HttpClient.runningMap.remove(this.url);
        this.owner.handleFailure(this.context, this.showError, this.listener, e, this.requestTag, "onFailure", -200);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        HttpClient.runningMap.remove(this.url);
        String body = "";

        try {
            // The body can be read only once. If reading fails, body stays empty and the catch
            // reports -2.
            body = response.body().string();
            JSONObject json = new JSONObject(body);
            // getString and getInt throw when a key is missing, so an incomplete body is also
            // reported with -2.
            String data = json.getString("data");
            String message = json.getString("message");
            int code = json.getInt("code");
            LogUtil2.e("请求的111", code + "");
            LogUtil2.e("请求的222", body);
            if (code == 1) {
                LogUtil2.i("成功：" + this.requestTag + "\nBody: " + body);
                this.owner.handleSuccess(this.context, this.listener, data);
            } else {
                this.owner.handleFailure(this.context, this.showError, this.listener, new Exception(message), this.requestTag, body, code);
            }
        } catch (Exception e) {
            this.owner.handleFailure(this.context, this.showError, this.listener, e, this.requestTag, body, -2);
        }

    }
}
