/*
 * Shows a native template ad from YdAdManager in a full-screen dimmed dialog. showDialog passes an
 * AdPoJo through the arguments, and the dialog closes at once if that AdPoJo has no
 * nativeTemplateMedia. The manager's callback closes the dialog on any code but 200. A 200 sets
 * isClick and shows the close button, and the next onResume then closes the dialog. dismiss() and
 * onCancel both destroy the manager and notify the OnDismiss listener.
 */
package com.yd.task.lucky.newyear.module.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.base.pojo.AdPoJo;
import com.yd.base.third.YdAdManager;
import com.yd.base.util.DensityUtils;
import com.yd.task.lucky.newyear.R;

import java.lang.ref.WeakReference;
import java.util.Random;

public class RedPackageAdDialogFragment extends DialogFragment {
    /**
     * Set only by a 200 callback and read in onResume to close the dialog.
     */
    boolean isClick;

    /**
     * One manager per fragment instance. It is destroyed on every close path.
     */
    private final YdAdManager ydAdManager = new YdAdManager();
    private OnDismiss onDismiss;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.lucky_new_year_dialog_red_package, null);
        loadAd(view);
        return view;
    }

    private void loadAd(@NonNull View view) {
        // Reset on each new view, so an earlier callback cannot close a fresh dialog on resume.
        isClick = false;
        // The close button is wired before the argument checks, so it works whenever the view is
        // shown.
        view.findViewById(R.id.close_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }

        AdPoJo poJo = (AdPoJo) arguments.getSerializable("xzDJ82iMCrP&]H");
        // A missing item or an empty media value closes the dialog without sending a request.
        if (poJo == null || TextUtils.isEmpty(poJo.nativeTemplateMedia)) {
            dismiss();
        } else {
            RelativeLayout adLinear = view.findViewById(R.id.ad_rl);
            ydAdManager.setOnNativeTemplateClickListener(new YdAdManager.OnNativeTemplateClick() {
                @Override
                public void resort(int code, String message, View adView) {
                    // Any code other than 200 closes the dialog, which also destroys the manager.
                    if (code != 200) {
                        dismiss();
                    } else {
                        isClick = true;
                        view.findViewById(R.id.close_ib).setVisibility(View.VISIBLE);
                    }
                }
            });

            // The ad is requested into ad_rl with a height of 88 dp, converted to pixels through
            // DensityUtils, and the factor 1.32f.
            DensityUtils.setAppContext(getActivity());
            ydAdManager.requestNativeTemplate(adLinear, poJo.nativeTemplateMedia, DensityUtils.dip2px(88), 1.32f);
        }
    }

    /**
     * After a 200 callback, the dialog closes the next time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isClick) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(getActivity());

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
        // Unlike the tip dialog, this one can be closed by back or an outside tap. Those go
        // through onCancel, not dismiss().
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    /**
     * Same guard as the other dialogs: it shows only if no dialog exists yet, stores the ad under
     * the argument key, uses a random tag from 0 to 4999, and shows a retry toast if show throws.
     */
    public void showDialog(FragmentManager fragmentManager, AdPoJo poJo) {
        if (getDialog() == null && fragmentManager != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("xzDJ82iMCrP&]H", poJo);
            setArguments(mBundle);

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

    @Override
    public void dismiss() {
        // The ad is released before the listener runs and before the window closes.
        if (ydAdManager != null) {
            ydAdManager.destroy();
        }
        if (onDismiss != null) {
            onDismiss.dismiss();
        }
        super.dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or an outside tap does not pass through dismiss(), so the same release runs here.
        ydAdManager.destroy();
        if (onDismiss != null) {
            onDismiss.dismiss();
        }
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDismiss {
        void dismiss();
    }
}
