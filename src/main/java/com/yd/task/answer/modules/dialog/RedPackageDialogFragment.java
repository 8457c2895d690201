/*
 * Shows a full-screen, transparent, non-cancelable dialog whose texts and image come from an
 * AnswerRedPackagePoJo passed as a serializable argument. Tapping the image copies the pojo's ad
 * fields into this fragment's own AdPoJo and sets isVideo. Tapping close clears those fields.
 * Every dismiss then reports isVideo and that AdPoJo to the OnDismiss listener, which must be set
 * before the dialog closes.
 */
package com.yd.task.answer.modules.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.base.pojo.AdPoJo;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.answer.R;
import com.yd.task.answer.pojo.AnswerRedPackagePoJo;

import java.lang.ref.WeakReference;

public class RedPackageDialogFragment extends DialogFragment {

    /**
     * One instance is kept for the fragment's life; clicks overwrite its three fields, and the
     * same object is handed to the listener on every dismiss.
     */
    final AdPoJo adPoJo = new AdPoJo();
    private OnDismiss onDismiss;
    /**
     * Only the image click sets this to true, and nothing resets it, so once true it stays true
     * for later dismisses of this instance.
     */
    boolean isVideo;

    @Override
    public void dismiss() {
        // The listener runs after the superclass dismiss, on every path that closes the dialog
        // through this method, including the missing-arguments path in onCreateView.
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.dismiss(isVideo, adPoJo);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.answer_custom_dialog_red_package, container, false);

        Bundle bundle = getArguments();
        // Without arguments the dialog closes at once and the superclass view is returned instead
        // of the inflated layout.
        if (bundle == null) {
            dismiss();
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // The caller of showDialog must store the pojo under this same key.
        AnswerRedPackagePoJo pojo = (AnswerRedPackagePoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        TextView topTextView = view.findViewById(R.id.top_tv);
        // Concatenating with "" turns any value into a String; a null field is shown as the text
        // "null".
        topTextView.setText("" + pojo.topTips);

        TextView bottomTextView = view.findViewById(R.id.bottom_tv);
        bottomTextView.setText("" + pojo.bottomTips);

        ImageView imageView = view.findViewById(R.id.red_package_iv);

        ImageLoadManager.getInstance().loadImage(pojo.icon, imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ad in the pojo, the dialog closes with isVideo and the AdPoJo fields
                // left as they were.
                if (pojo.adPoJo == null) {
                    dismiss();
                    return;
                }

                // Only these three fields are copied; the listener receives this fragment's
                // AdPoJo, not the pojo's.
                adPoJo.cpAdRequestId = pojo.adPoJo.cpAdRequestId;
                adPoJo.adSource = pojo.adPoJo.adSource;
                adPoJo.code = pojo.adPoJo.code;

                isVideo = true;

                dismiss();
            }
        });

        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the fields means the listener gets an AdPoJo with no ad; isVideo is
                // left unchanged.
                adPoJo.cpAdRequestId = null;
                adPoJo.adSource = null;
                adPoJo.code = null;
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> context = new WeakReference<>(getActivity());
        Window window = getDialog().getWindow();
        // If the activity is gone or the dialog has no window, the styling below is skipped.
        if (context.get() == null || window == null) {
            return;
        }
        context.get().getWindowManager().getDefaultDisplay().getMetrics(dm);

        //设置背景
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither outside taps nor back close the dialog, so only the image and close handlers
        // dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void showDialog(FragmentManager fragmentManager, Bundle bundle) {
        // A dialog that already exists means this instance was shown, so a second show is ignored.
        if (getDialog() != null) {
            return;
        }

        // A null bundle keeps any arguments set earlier; show always uses the same fixed tag.
        if (bundle != null) {
            setArguments(bundle);
        }
        show(fragmentManager, "@!#$%^&*");
    }

    public interface OnDismiss {
        void dismiss(boolean isVideo, AdPoJo adPoJo);
    }
}
