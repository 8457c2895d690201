/*
 * Shows a two-step guide overlay. showDialog puts a MainResultPoJo into the arguments and shows
 * the fragment; onCreateView inflates the layout and loadData reads the payload to load the first
 * two guide images. The first image is visible at the start, tapping it swaps to the second, and
 * tapping the second closes the dialog. onStart fills the screen, dims the background and turns
 * off back and outside-touch cancelling, so those taps and a missing payload are the only ways
 * out.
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.R;
import com.yd.task.lucky.pojo.main.MainResultPoJo;

import java.lang.ref.WeakReference;
import java.util.Random;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

/**
 * 大转盘引导弹窗
 */
public class LuckyGuideDialogFragment extends DialogFragment {

    public LuckyGuideDialogFragment() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        View root = View.inflate(getContext(), R.layout.lucky_dialog_guide, null);
        loadData(root);
        return root;
    }

    @Override
    public void onStart() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onStart();
        // Same window setup as the lucky dialog: full display size, translucent status bar on API
        // 19 and up, a 50%-alpha black background and no cancelling.
        DisplayMetrics dpMetrics = new DisplayMetrics();
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(getActivity());
        Window window = getDialog().getWindow();
        if (activityWeakReference.get() != null && window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            activityWeakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
            window.setLayout(dpMetrics.widthPixels, dpMetrics.heightPixels);
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
    }

    public void showDialog(FragmentManager fragmentManager, MainResultPoJo mainResultPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // Does nothing once a dialog exists, so repeated calls on a showing instance are ignored.
        // The tag is a random number from 0 to 4999, and a failing show is swallowed with a retry
        // toast.
        if (getDialog() == null && fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("xzDJ82iMCrP&]H", mainResultPoJo);
            setArguments(bundle);
            try {
                show(fragmentManager, (new Random().nextInt(5000)) + "");
            } catch (Exception e) {
                try {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void loadData(View root) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A missing bundle or payload dismisses at once; onCreateView still returns the inflated
        // root.
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }

        MainResultPoJo luckyDialogPoJo = (MainResultPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        if (luckyDialogPoJo == null) {
            dismiss();
            return;
        }

        final ImageView guideImageView = root.findViewById(R.id.guide_iv);
        final ImageView guideTwoImageView = root.findViewById(R.id.guide_two_iv);
        // Image one starts visible and image two INVISIBLE rather than GONE, so both keep their
        // layout space and the swap does not move views.
        guideImageView.setVisibility(View.VISIBLE);
        guideTwoImageView.setVisibility(View.INVISIBLE);

        // Fewer than two guide entries closes the dialog, since indexes 0 and 1 are read below;
        // any extra entries are ignored.
        if (luckyDialogPoJo.guides.size() < 2) {
            dismiss();
            return;
        }

        ImageLoadManager.getInstance().loadBigImage(luckyDialogPoJo.guides.get(0), guideImageView);
        ImageLoadManager.getInstance().loadBigImage(luckyDialogPoJo.guides.get(1), guideTwoImageView);

        // The first tap hides image one and reveals image two; a tap on image two dismisses.
        guideImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideImageView.setVisibility(View.INVISIBLE);
                guideTwoImageView.setVisibility(View.VISIBLE);
            }
        });
        guideTwoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
