/*
 * Base dialog fragment that carries one Serializable payload of type T in its arguments.
 * showDialog stores the payload and shows the fragment. onCreateView inflates the subclass layout
 * and calls initData only if that payload can be read back; otherwise it dismisses at once.
 * onStart then applies a transparent window background and the subclass's cancel settings. dismiss
 * notifies the registered listener before closing.
 */
package com.yd.base.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yd.base.util.log.LogUtil;

import java.io.Serializable;
import java.util.Random;

public abstract class BaseDialogFragment<T extends Serializable> extends DialogFragment {

    private final static String BUNDLE_KEY = "xzDJ82iMCrP&]H";
    private OnDismissListener onDismissListener;
    private View view;


    @LayoutRes
    protected abstract int getRootLayoutId();

    protected abstract boolean cancelable();

    protected abstract boolean canceledOnTouchOutside();

    protected abstract void initData();

    @Override
    public void dismiss() {

        if (onDismissListener != null) {
            onDismissListener.dismiss();
        }

        super.dismiss();
    }

    /**
     * Returns null until onCreateView has inflated the layout.
     */
    @SuppressWarnings("SameParameterValue")
    public View findViewById(int id) {
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public T getBundleSerializable() {
        if (getArguments() == null) {
            return null;
        }

        if (getArguments().getSerializable(BUNDLE_KEY) == null) {
            return null;
        }

        return (T) getArguments().getSerializable(BUNDLE_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getContext(), getRootLayoutId(), null);
        // Without a payload, initData is never called and the default view from the superclass is
        // returned while the dialog closes.
        if (getBundleSerializable() == null) {
            LogUtil.printE("T is NullException");
            dismiss();
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after the dialog exists; cancel flags are applied here on every start, so they
        // override any set earlier.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside());
        getDialog().setCancelable(cancelable());
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void showDialog(FragmentManager fragmentManager, T bundle) {
        // Calls made while a dialog already exists are ignored, so the payload cannot be replaced
        // on a showing dialog.
        if (getDialog() == null && fragmentManager != null) {
            Bundle args = new Bundle();
            args.putSerializable(BUNDLE_KEY, bundle);
            setArguments(args);
            try {
                // The tag is a random number from 0 to 4999. If show throws, the user only sees a
                // short retry toast.
                show(fragmentManager, "" + new Random().nextInt(5000));
            } catch (Exception e) {
                try {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e1) {
                }
            }
        }
    }

    public interface OnDismissListener {
        void dismiss();
    }
}
