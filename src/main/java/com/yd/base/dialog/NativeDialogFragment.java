package com.yd.base.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yd.base.R;
import com.yd.base.third.YdAdManager;

import java.util.Random;

/**
 * A native template ad in a dialog, its media id under "kK/=8mTcLQFBj8"; the close button ends it.
 */
public class NativeDialogFragment extends DialogFragment {
    private YdAdManager ydAdManager;

    public void showDialog(FragmentManager fragmentManager, Bundle bundle) {
        if (getDialog() != null || fragmentManager == null) {
            return;
        }
        setArguments(bundle);
        show(fragmentManager, "" + new Random().nextInt(5000));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.yd_base_dialog_native, null);
        String media = getArguments() == null ? null : getArguments().getString("kK/=8mTcLQFBj8");
        if (TextUtils.isEmpty(media)) {
            dismissAllowingStateLoss();
            return view;
        }
        view.findViewById(R.id.native_close_ib).setOnClickListener(new CloseClick(this));
        RelativeLayout adRelativeLayout = view.findViewById(R.id.native_ad_rl);
        ydAdManager = new YdAdManager();
        ydAdManager.requestNativeTemplate(adRelativeLayout, media);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ydAdManager != null) {
            ydAdManager.destroy();
        }
    }

    static final class CloseClick implements View.OnClickListener {
        private final NativeDialogFragment fragment;

        CloseClick(NativeDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
