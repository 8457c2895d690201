/*
 * Shows a cancelable full-screen dialog that hosts a native template ad, requested through
 * YdAdManager for the ad data passed in the arguments. loadAd wires the close button, checks the
 * arguments and starts the request. The ad listener reveals the view on success, closes the dialog
 * on error and records a click, and the next onResume after a click closes the dialog. Both
 * dismiss() and a cancel destroy the ad manager and notify the OnDismiss listener.
 */
package com.yd.task.lucky.module.dialog;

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
import com.yd.base.interfaces.ViewEventAdListener;
import com.yd.base.third.YdAdManager;
import com.yd.base.util.DensityUtils;
import com.yd.task.lucky.R;

import java.lang.ref.WeakReference;
import java.util.Random;

public class RedPackageAdDialogFragment extends DialogFragment {
    private final YdAdManager ydAdManager = new YdAdManager();
    /**
     * Set by the ad's click callback; onResume reads it so the dialog closes once the user returns
     * from the ad.
     */
    boolean isClick;
    private OnDismiss onDismiss;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.lucky_dialog_red_package, null);
        loadAd(rootView);
        return rootView;
    }

    private void loadAd(View rootView) {
        // Reset on each view creation so a click recorded for an earlier view does not close a new
        // one.
        isClick = false;
        // The close button is wired before the argument checks.
        rootView.findViewById(R.id.close_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }

        AdPoJo data = (AdPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        // Without arguments, an ad object or a nativeTemplateMedia value there is nothing to
        // request, so the dialog closes at once.
        if (data == null || TextUtils.isEmpty(data.nativeTemplateMedia)) {
            dismiss();
            return;
        }

        RelativeLayout adRootView = rootView.findViewById(R.id.ad_rl);
        ydAdManager.setOnNativeTemplateClickListener(new ViewEventAdListener() {
            @Override
            public void onReceiveSuccess(AdPoJo pojo) {
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {
                isClick = true;
            }

            @Override
            public void onError(String codeId, String msg) {
                // A failed ad load closes the dialog, which also destroys the manager and notifies
                // the listener.
                dismiss();
            }
        });
        // The context is set on DensityUtils before dip2px converts the 88 dp value for the
        // request; 1.32f is passed through unchanged.
        DensityUtils.setAppContext(getActivity());
        ydAdManager.requestNativeTemplate(adRootView, data.nativeTemplateMedia,
                DensityUtils.dip2px(88.0f), 1.32f);
    }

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
        // Unlike the exchange dialog, back press and outside touch may cancel this one, and that
        // path lands in onCancel.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isClick) {
            dismiss();
        }
    }

    /**
     * Destroys the ad before notifying the listener and removing the fragment.
     */
    @Override
    public void dismiss() {
        if (ydAdManager != null) {
            ydAdManager.destroy();
        }

        if (onDismiss != null) {
            onDismiss.dismiss();
        }

        super.dismiss();
    }

    /**
     * A cancel closes the dialog without calling the dismiss() override above, so the ad cleanup
     * and listener call are repeated here.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        ydAdManager.destroy();
        if (onDismiss != null) {
            onDismiss.dismiss();
        }
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * The ad object is stored under the argument key that loadAd reads. The same guards, random
     * tag and retry toast apply as in the other dialogs.
     */
    public void showDialog(FragmentManager manger, AdPoJo pojo) {
        if (getDialog() != null) {
            return;
        }
        if (manger == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("xzDJ82iMCrP&]H", pojo);
        setArguments(bundle);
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


    public interface OnDismiss {
        void dismiss();
    }
}
