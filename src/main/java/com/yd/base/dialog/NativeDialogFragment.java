package com.yd.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yd.base.third.YdAdManager;

/**
 * A dialog holding one template ad of the media key it is given (Bundle key "kK/=8mTcLQFBj8"),
 * with a close button.
 */
public class NativeDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String MEDIA_KEY = "kK/=8mTcLQFBj8";
    private YdAdManager adManager;

    public void showDialog(FragmentManager fragmentManager, Bundle args) {
        if (getDialog() == null && fragmentManager != null) {
            setArguments(args);
            show(fragmentManager, "NativeDialogFragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout adContainer = new FrameLayout(getContext());
        root.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(this);
        root.addView(close);
        String media = getArguments() == null ? null : getArguments().getString(MEDIA_KEY);
        adManager = new YdAdManager();
        adManager.setOnNativeTemplateListener(new TemplateInto(adContainer, this));
        if (media != null) {
            adManager.requestNativeTemplate(adContainer, media);
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adManager != null) {
            adManager.destroy();
        }
    }

    /** Puts the template views in the dialog; with no ad the dialog goes. */
    static final class TemplateInto implements YdAdManager.OnNativeTemplateListener {
        private final ViewGroup container;
        private final DialogFragment dialog;

        TemplateInto(ViewGroup container, DialogFragment dialog) {
            this.container = container;
            this.dialog = dialog;
        }

        @Override
        public void onAdDisplay(java.util.List<View> ads) {
            container.removeAllViews();
            for (View ad : ads) {
                container.addView(ad);
            }
        }

        @Override
        public void onAdFailed(com.yd.config.exception.YdError error) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
