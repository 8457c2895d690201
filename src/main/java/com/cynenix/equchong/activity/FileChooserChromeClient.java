package com.cynenix.equchong.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A page's file field: keeps the page's callback in ServiceCenter and opens the system file
 * picker; ServiceCenter.onActivityResult hands the chosen file back.
 */
class FileChooserChromeClient extends WebChromeClient {
    final ServiceCenter activity;

    FileChooserChromeClient(ServiceCenter activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A picker still open answers nothing, so the page may ask again.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), ServiceCenter.FILE_CHOOSER_REQUEST);
        return true;
    }
}
