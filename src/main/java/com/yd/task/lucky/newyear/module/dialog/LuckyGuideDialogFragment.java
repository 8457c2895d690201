/*
 * Shows a two-step full-screen guide from a MainResultPoJo held in the fragment arguments. The
 * first guide image is shown, a tap swaps it for the second, and a tap on the second closes the
 * dialog. A missing argument, a missing object or fewer than two guide images closes the dialog at
 * once. dismiss calls the optional OnDismiss callback before closing, and onStart gives the window
 * the same full-screen, non-cancelable setup as the reward dialog.
 */
package com.yd.task.lucky.newyear.module.dialog;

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
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.pojo.main.MainResultPoJo;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 引导弹框
 */
public class LuckyGuideDialogFragment extends DialogFragment{


    public interface OnDismiss {
        void dismiss();
    }

    /**
     * Optional; set through setOnDismiss or directly, and called on every dismiss, including the
     * early ones in loadData.
     */
    public OnDismiss onDismiss;

    private void loadData(View view) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        // Read with the same argument key that showDialog writes.
        MainResultPoJo mainResultPoJo = (MainResultPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        if(mainResultPoJo == null){
            dismiss();
            return;
        }

        ImageView guideImageView = view.findViewById(R.id.guide_iv);
        ImageView guideTwoImageView =  view.findViewById(R.id.guide_two_iv);

        // The second image starts INVISIBLE, which hides it but keeps its place in the layout.
        guideImageView.setVisibility(View.VISIBLE);
        guideTwoImageView.setVisibility(View.INVISIBLE);
        // The list is read without a null check, so guides must be non-null. Fewer than two
        // entries closes the dialog, and only the first two images are ever used.
        if(mainResultPoJo.guides.size()<2){
            dismiss();
            return;
        }

        ImageLoadManager.getInstance().loadBigImage(mainResultPoJo.guides.get(0), guideImageView);
        ImageLoadManager.getInstance().loadBigImage(mainResultPoJo.guides.get(1), guideTwoImageView);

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

    /**
     * Same show pattern as the reward dialog: it only acts when no dialog exists yet and a manager
     * is given, uses a random tag from 0 to 4999, and shows a retry toast if show throws.
     */
    public void showDialog(FragmentManager manager, MainResultPoJo mainResultPoJo) {
        if (getDialog() == null && manager != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("xzDJ82iMCrP&]H", mainResultPoJo);
            setArguments(bundle);
            try {
                show(manager, "" + new Random().nextInt(5000));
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

    public void setOnDismiss(OnDismiss dismiss) {
        this.onDismiss = dismiss;
    }

    /**
     * The callback runs before the fragment is dismissed.
     */
    @Override
    public void dismiss() {
        if (onDismiss != null) {
            onDismiss.dismiss();
        }
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guide layout is inflated with no parent and filled before it is returned.
        View view = View.inflate(getContext(), R.layout.lucky_new_year_dialog_guide, null);
        loadData(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is stretched to the activity's display size with a semi-transparent black
        // background; back and outside touches are disabled, so only the second image's tap closes
        // the guide.
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference(getActivity());
        Window window = getDialog().getWindow();
        if (activityWeakReference.get() == null ||window == null) {
            return;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        activityWeakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, dm.heightPixels);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }
}
