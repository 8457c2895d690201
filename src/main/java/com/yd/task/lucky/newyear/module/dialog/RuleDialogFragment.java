/*
 * Shows rules in a full-screen dimmed dialog. The rules are HTML from
 * LuckyNewYearHttpDataStorage.requestRule, shown in a WebView. The request starts as the view is
 * created, and a successful reply loads the HTML into the WebView. An error leaves the WebView
 * empty. The dialog closes through its close button, a back press or an outside tap, and
 * showDialog needs no arguments.
 */
package com.yd.task.lucky.newyear.module.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;

import java.lang.ref.WeakReference;
import java.util.Random;

public class RuleDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.lucky_new_year_dialog_mall_rule, null);
        requestRule(view);
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void requestRule(@NonNull View view) {
        final WebView contentView = view.findViewById(R.id.web_v);

        // The value 11 is passed to requestRule as is. The reply arrives in resort as an HTML
        // string.
        LuckyNewYearHttpDataStorage.getInstance().requestRule(11, new LuckyNewYearHttpDataStorage.OnHttpDataListener<String>() {
            @Override
            public void resort(@NonNull final String result) {
                // If the fragment has lost its activity by the time the reply arrives, the HTML is
                // dropped.
                if (getActivity() == null) {
                    return;
                }

                // JavaScript, DOM storage and wide viewport are turned on only when content
                // arrives, just before loading.
                WebSettings webSettings = contentView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setUseWideViewPort(true);

                // With a null base URL, the WebView uses about:blank, so relative links in the
                // HTML have no real host to resolve against.
                contentView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
            }

            @Override
            public void error(Exception error) {
            }
        });


        // The close button is wired in the same call right after the request is sent, so it works
        // before any reply.
        view.findViewById(R.id.close_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(getActivity());


        // Returns early if the fragment is detached or there is no window, leaving the default
        // size and backdrop.
        Window dialogWindow = getDialog().getWindow();
        if (activityWeakReference.get() == null || dialogWindow == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        activityWeakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dm);

        dialogWindow.setLayout(dm.widthPixels, dm.heightPixels);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    /**
     * Shows only if this instance has no dialog yet. The tag is a random number from 0 to 4999,
     * and a retry toast appears if show throws while an activity is attached.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (getDialog() == null && fragmentManager != null) {
            try {
                show(fragmentManager, "" + new Random().nextInt(5000));
            } catch (Exception e) {
                try {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception et) {
                    // 无需处理
                }
            }
        }
    }
}
