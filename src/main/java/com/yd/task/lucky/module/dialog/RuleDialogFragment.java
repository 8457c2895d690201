/*
 * Shows a cancelable full-screen dialog whose body is an HTML rules page, fetched through
 * LuckyHttpDataStorage and rendered in a WebView. The request starts while the view is being
 * created, and the close button dismisses the dialog. Unlike the other dialogs, it takes no
 * arguments.
 */
package com.yd.task.lucky.module.dialog;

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
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.task.lucky.R;
import com.yd.task.lucky.helper.LuckyHttpDataStorage;

import java.lang.ref.WeakReference;
import java.util.Random;

public class RuleDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.lucky_dialog_mall_rule, null);
        requestRule(rootView);
        return rootView;
    }

    private void requestRule(View rootView) {
        final WebView rule_v = rootView.findViewById(R.id.web_v);
        // The value 11 is passed to requestRule as is. The returned string is loaded into the
        // WebView as HTML text in UTF-8, with no base URL and no history URL.
        LuckyHttpDataStorage.getInstance().requestRule(11, new LuckyHttpDataStorage.OnHttpDataListener<String>() {
            @Override
            public void resort(String data) {
                rule_v.loadDataWithBaseURL(null, data,"text/html", "UTF-8",null);
            }

            @Override
            public void error(Exception e) {
            }
        });

        rootView.findViewById(R.id.close_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Uses the same full-display sizing and half-transparent backdrop as the other dialogs; here
     * back press and outside touch are allowed to cancel.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> weakReference = new WeakReference<>(this.getActivity());
        Window window = this.getDialog().getWindow();
        if (weakReference.get() == null || window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        weakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置对话框的大小
        window.setLayout(dm.widthPixels, dm.heightPixels);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }


    /**
     * No arguments are set, so only the guards and the random tag from 0 to 4999 apply. If show
     * throws, a retry toast appears when the fragment still has an activity.
     */
    public void showDialog(FragmentManager manger) {
        if (getDialog() != null) {
            return;
        }
        if (manger == null) {
            return;
        }
        try {
            show(manger, "" + new Random().nextInt(5000));
        } catch (Exception e) {
            try {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e2) {
                // do nothing
            }
        }
    }
}
