package com.yd.base.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yd.base.pojo.sign.EventSuccessPoJo;

/**
 * A hint with a title and a tip (an EventSuccessPoJo under its bundle key) and one button.
 */
public class HDHintDialogFragment extends DialogFragment {
    static final String KEY_EVENT = "LJc&mJ$QKCJB89";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        EventSuccessPoJo poJo = getArguments() == null ? null : (EventSuccessPoJo) getArguments().getSerializable(KEY_EVENT);
        return new AlertDialog.Builder(requireContext())
                .setTitle(poJo == null ? "" : poJo.title)
                .setMessage(poJo == null ? "" : poJo.tip)
                .setPositiveButton("知道了", null)
                .create();
    }

    public void showDialog(FragmentManager fm, Bundle bundle) {
        if (getDialog() == null) {
            setArguments(bundle);
            super.show(fm, getClass().getName());
        }
    }
}
