/*
 * Base fragment holding shared helpers. It keeps the host activity from onAttach, shows one
 * reusable loading dialog whose back key can be held back, and sizes views for the status bar. It
 * also hides the soft keyboard on pause and reads guest and invite-code state from preferences.
 * Both startActivity and openActivity go through isNotDuplicateLaunch, which records the last
 * target and time. Because of this, a second launch of the same activity within 500 ms is dropped.
 */
package com.cynenix.equchong.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.dialog.LoadingDialog;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ScreenUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class BaseFragment extends Fragment {
    /**
     * Set in onAttach; getHostActivity falls back to getActivity while this is null.
     */
    private Activity hostActivity;
    /**
     * The last launch target (class name or action) and its SystemClock.uptimeMillis time, used by
     * isNotDuplicateLaunch.
     */
    private  String lastClassName;
    private long lastStartTime;

    /**
     * Created on the first showLoadingDialog and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    public BaseFragment() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
    }

    public void showLoadingDialog(String text, final boolean cancelable, final boolean isInterceptClickBack) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // Any exception while building or showing the dialog, for example before the host is
        // ready, is only logged and the dialog is not shown.
        try {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(getHostActivity());
            loadingDialog.setCanceledOnTouchOutside(cancelable);
            loadingDialog.setMessage(text);
            // The listener is replaced on each call, so the latest isInterceptClickBack value
            // applies.
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> shouldInterceptBackKey(isInterceptClickBack, dialog, keyCode, event));
            // Dismissing before showing lets a repeat call reapply the message and settings to a
            // visible dialog.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }catch (Exception e){
            LogUtil2.e("xyzActivit尚未加载完毕");
        }

    }

    protected void setStatusBarPadding(View view) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets the top padding to the status bar height and the other three sides to 0,
            // overwriting any existing padding.
            view.setPadding(0,
                    ScreenUtil.getStatusBarHeight(this.getContext()), 0, 0);
        }
    }

    public void dismissLoadingDialog() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * fragment于activity绑定
     */
    @Override
    public void onAttach(@NonNull Context context) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onAttach(context);
        // The context is cast to Activity, so attaching to a non-Activity context throws
        // ClassCastException.
        this.hostActivity = (Activity) context;
    }

    /**
     * 创建fragment的layout时
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onPause();
        //隐藏软键盘
        if (getHostActivity().getCurrentFocus() != null){
            InputMethodManager inputMethodManager = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void applyStatusBarHeight(View statusView) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The height is read now and applied in a posted task; getLayoutParams is used there
            // without a null check, so the view needs layout params by then.
            final int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());
            //状态栏占位view
            statusView.post(new Runnable() {
                @Override
                public void run() {
                    if (0 != 0) {
                        F5575b270.access$0();
                    }
                    Exist.started();
                    Exist.started = Exist.enabled ? 1 : 0;
                    ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
                    layoutParams.height = statusBarHeight;
                    statusView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public Activity getHostActivity() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (hostActivity != null) {
            return hostActivity;
        } else {
            // Used when called before onAttach has stored the host.
            return getActivity();
        }
    }

    /**
     * The user counts as a guest when either the stored "pwd" (the mark of a password login) or
     * "Phone" is empty. Both must be present to count as logged in.
     */
    public boolean isGuestLogin() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("xyz判断是否游客登录");
        // For example, "pwd" = "1" with an empty "Phone" still returns true.
        if (MyApp.sharedPreferences.getString("pwd", "").isEmpty())
            return true;
        if (MyApp.sharedPreferences.getString("Phone", "").isEmpty())
            return true;
        return false;
    }

    public String getInviteCode() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String s = "";
        // Empty string when no code is stored.
        s = MyApp.sharedPreferences.getString("INVITE_CODE", "");
        return s;
    }

    @Override
    public void startActivity(Intent intent) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A blocked intent is dropped with no callback or message.
        if (isNotDuplicateLaunch(intent)) {
            super.startActivity(intent);
        }
    }

    public boolean shouldInterceptBackKey(boolean isInterceptClickBack, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        // Returning true consumes the key. This needs a visible dialog, the back key and the flag;
        // the key action is not checked, so both press and release are consumed.
        return loadingDialog != null && loadingDialog.isShowing()
                && keyCode == KeyEvent.KEYCODE_BACK //监听返回键
                && isInterceptClickBack; //是否拦截返回键操作
    }

    public void openActivity(Class targetClass) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Goes through the overridden startActivity, so the 500 ms duplicate check applies here
        // too.
        startActivity(new Intent(getHostActivity(), targetClass));
    }

    //判断是否时重复非法启动activity重复
    protected boolean isNotDuplicateLaunch(Intent intent) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String className = "";
        // The key is the component class name, or else the action. An intent with neither is
        // always allowed and is not recorded.
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            className = intent.getAction();
        } else {
            return true;
        }

        boolean notDuplicate = true;
        // For example, the same class at uptime 10000 and then 10400 is blocked, since 10000 >=
        // 9900; a gap of exactly 500 ms is blocked too. The time is updated even when blocked, so
        // taps every 300 ms keep being dropped.
        if (className.equals(lastClassName) && lastStartTime >= (SystemClock.uptimeMillis() - 500)) {
            notDuplicate = false;
        }
        lastClassName = className;
        lastStartTime = SystemClock.uptimeMillis();
        return notDuplicate;
    }


}
