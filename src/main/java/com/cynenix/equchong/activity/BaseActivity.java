package com.cynenix.equchong.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The app's base screen: status-bar padding for the title bars, navigation helpers, the loading
 * dialog, the session data, and the return to the login screen when the token has expired.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public Context getContext() {
        return this;
    }

    public String getToken() {
        return MyApp.sharedPreferences.getString("EQuChongToken", "");
    }

    public String getInviteCode() {
        return MyApp.sharedPreferences.getString("INVITE_CODE", "");
    }

    /** Pads a title bar by the status bar's height, which it draws behind. */
    public void initTitleLayout(RelativeLayout titleLayout) {
        adjustTopPadding(titleLayout);
    }

    protected void adjustTopPadding(View titleView) {
        titleView.setPadding(titleView.getPaddingLeft(), ImmersionBar.getStatusBarHeight(this),
                titleView.getPaddingRight(), titleView.getPaddingBottom());
    }

    /** Gives a placeholder view the status bar's height and returns that height. */
    public int adjustStatusBar(View statusView) {
        int height = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        if (params != null) {
            params.height = height;
            statusView.setLayoutParams(params);
        }
        return height;
    }

    public void setStatusBarDarkFont(boolean darkFont) {
        ImmersionBar.with(this).statusBarDarkFont(darkFont).init();
    }

    public void BackPressed() {
        finish();
    }

    protected void startPage(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void newactivityresult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void showLoading(String message, boolean cancelable, boolean cancelOnTouchOutside) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Called when the data behind the screen has changed. */
    public void onDataChanged() {
    }

    protected void onItemChanged(int position) {
    }

    protected void onPermissionResult(int requestCode) {
    }

    protected void onStepChanged(int stepCount) {
    }

    /** The server refused the token: forget it and go back to the login screen. */
    public void reLogin() {
        MyApp.sharedPreferences.edit().remove("EQuChongToken").apply();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
