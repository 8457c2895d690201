package com.yd.task.simple.luck.module.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yd.base.third.YdAdManager;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.module.dialog.pojo.HelpPoJo;
import com.yd.task.simple.luck.module.home.pojo.RotateTurntablePoJo;

import java.io.Serializable;
import java.util.Random;

/**
 * The luck home's dialog, its content under the dialog key: a tip (HelpPoJo; with a video and a
 * second text, the button plays the video and the second text shows after it, see
 * LuckDialogFragment$5) or a spin's prize (RotateTurntablePoJo).
 */
public class LuckDialogFragment extends DialogFragment {
    private HelpPoJo helpPoJo;
    private TextView descTextView;
    private Button submitButton;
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
        View view = View.inflate(getActivity(), R.layout.luck_dialog, null);
        TextView titleTextView = view.findViewById(R.id.luck_dialog_title_tv);
        descTextView = view.findViewById(R.id.luck_dialog_desc_tv);
        submitButton = view.findViewById(R.id.luck_dialog_submit_btn);
        submitButton.setOnClickListener(new SubmitClick(this));
        Serializable content = getArguments() == null ? null : getArguments().getSerializable("xzDJ82iMCrP&]H");
        if (content instanceof RotateTurntablePoJo) {
            RotateTurntablePoJo pojo = (RotateTurntablePoJo) content;
            titleTextView.setText("恭喜获得");
            descTextView.setText(TextUtils.isEmpty(pojo.awardDesc) ? "" + pojo.awardCount : pojo.awardDesc);
            submitButton.setText("我知道了");
        } else if (content instanceof HelpPoJo) {
            helpPoJo = (HelpPoJo) content;
            titleTextView.setText("温馨提示");
            descTextView.setText("" + helpPoJo.desc);
            submitButton.setText(hasVideo() ? "看视频" : "我知道了");
        } else {
            dismissAllowingStateLoss();
        }
        return view;
    }

    private boolean hasVideo() {
        return helpPoJo != null && helpPoJo.adPoJo != null && !TextUtils.isEmpty(helpPoJo.adPoJo.videoMedia)
                && !TextUtils.isEmpty(helpPoJo.desc1);
    }

    final void onSubmit() {
        if (!hasVideo() || getActivity() == null) {
            dismissAllowingStateLoss();
            return;
        }
        descTextView.setText("视频加载中");
        submitButton.setEnabled(false);
        ydAdManager = new YdAdManager();
        ydAdManager.setOnVideoListener(new LuckDialogFragment$5(this, getActivity()));
        ydAdManager.requestVideo(getActivity(), helpPoJo.adPoJo.videoMedia);
    }

    /** Ends the video's loading state: the button works again. */
    static void enableSubmit(LuckDialogFragment fragment, Context context) {
        fragment.submitButton.setEnabled(true);
    }

    static HelpPoJo getHelpPoJo(LuckDialogFragment fragment) {
        return fragment.helpPoJo;
    }

    static TextView getDescTextView(LuckDialogFragment fragment) {
        return fragment.descTextView;
    }

    static Button getSubmitButton(LuckDialogFragment fragment) {
        return fragment.submitButton;
    }

    /** The video's ad manager, which the prepared video is shown by. */
    final YdAdManager adManager() {
        return ydAdManager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ydAdManager != null) {
            ydAdManager.destroy();
        }
    }

    static final class SubmitClick implements View.OnClickListener {
        private final LuckDialogFragment fragment;

        SubmitClick(LuckDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.onSubmit();
        }
    }
}
