package com.yd.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yd.base.R;
import com.yd.base.base.BaseActivity;
import com.yd.base.pojo.HelpPoJo;
import com.yd.base.third.YdAdManager;

import java.util.Random;

/**
 * A tip: title, text and one button (HelpPoJo under the dialog key). When the tip holds a second
 * text (desc1) and a video ad, the button plays the video and the second text shows after it
 * (TipDialogFragment$6); otherwise the button calls the submit listener and closes the tip.
 */
public class TipDialogFragment extends DialogFragment {
    public String max_idiom = "";
    public HelpPoJo this_desc_offlineIdiomPoJo;
    private TextView titleTextView;
    private TextView descTextView;
    private Button submitButton;
    private View.OnClickListener onSubmitClickListener;
    private OnSubmitClickListener onSubmitListener;
    private YdAdManager ydAdManager;

    public interface OnSubmitClickListener {
        void onSubmit();
    }

    public void setOnSubmitClickListener(View.OnClickListener listener) {
        this.onSubmitClickListener = listener;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.onSubmitListener = listener;
    }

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
        View view = View.inflate(getActivity(), R.layout.yd_base_dialog_tip, null);
        titleTextView = view.findViewById(R.id.tip_title_tv);
        descTextView = view.findViewById(R.id.tip_desc_tv);
        submitButton = view.findViewById(R.id.tip_submit_btn);
        this_desc_offlineIdiomPoJo = getArguments() == null ? null : (HelpPoJo) getArguments().getSerializable("xzDJ82iMCrP&]H");
        if (this_desc_offlineIdiomPoJo == null) {
            dismissAllowingStateLoss();
            return view;
        }
        HelpPoJo helpPoJo = this_desc_offlineIdiomPoJo;
        titleTextView.setText(helpPoJo.title == null ? "" : helpPoJo.title);
        descTextView.setText(helpPoJo.desc == null ? "" : helpPoJo.desc);
        submitButton.setText(TextUtils.isEmpty(helpPoJo.button) ? "确定" : helpPoJo.button);
        submitButton.setOnClickListener(new SubmitClick(this));
        if (helpPoJo.adPoJo != null && !TextUtils.isEmpty(helpPoJo.adPoJo.nativeTemplateMedia)) {
            RelativeLayout adRelativeLayout = view.findViewById(R.id.tip_ad_rl);
            getAdManager().requestNativeTemplate(adRelativeLayout, helpPoJo.adPoJo.nativeTemplateMedia);
        }
        return view;
    }

    private YdAdManager getAdManager() {
        if (ydAdManager == null) {
            ydAdManager = new YdAdManager();
        }
        return ydAdManager;
    }

    final void onSubmit(View v) {
        HelpPoJo helpPoJo = this_desc_offlineIdiomPoJo;
        boolean hasVideo = helpPoJo.adPoJo != null && !TextUtils.isEmpty(helpPoJo.adPoJo.videoMedia);
        if (hasVideo && !TextUtils.isEmpty(helpPoJo.desc1) && getActivity() != null) {
            descTextView.setText("视频加载中");
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showProgressBar(true);
            }
            getAdManager().setOnVideoListener(new TipDialogFragment$6(this, getActivity()));
            getAdManager().requestVideo(getActivity(), helpPoJo.adPoJo.videoMedia);
            return;
        }
        if (onSubmitClickListener != null) {
            onSubmitClickListener.onClick(v);
        }
        if (onSubmitListener != null) {
            onSubmitListener.onSubmit();
        }
        dismissAllowingStateLoss();
    }

    /** Ends the video's loading state on the screen. */
    static void hideProgressBar(TipDialogFragment fragment, Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgressBar();
        }
    }

    static TextView getDescTextView(TipDialogFragment fragment) {
        return fragment.descTextView;
    }

    static Button getSubmitButton(TipDialogFragment fragment) {
        return fragment.submitButton;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ydAdManager != null) {
            ydAdManager.destroy();
        }
    }

    static final class SubmitClick implements View.OnClickListener {
        private final TipDialogFragment fragment;

        SubmitClick(TipDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.onSubmit(v);
        }
    }
}
