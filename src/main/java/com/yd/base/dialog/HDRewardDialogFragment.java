package com.yd.base.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.activity.R;
import com.yd.activity.activity.BaseCustomActivity;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.sign.EventSuccessPoJo;
import com.yd.base.third.HDADManager;

import java.lang.ref.WeakReference;

/**
 * The task centre's reward dialog. Its arguments say what it shows: "P)bemE}Z^.g3x};4" the
 * exchange of the coin balance for vouchers, "CCyQ8U^#N8qioi" a task's reward, and
 * "%Z(ARCJDrDj8T7" / "]7K?{?7nPLCLpU./" an idiom whose answer a video reveals.
 */
public class HDRewardDialogFragment extends DialogFragment {
    VideoAd adManager;
    Button reward_dialog_bt_exchange;
    View this_loading;
    LinearLayout mVoucherLayout;
    private String max_idiom = "";
    private OnDataListener dataListener;

    /** The dialog's video ad: requested with the dialog, shown when the user asks for it. */
    static final class VideoAd {
        private final HDADManager manager = new HDADManager();

        void request(Activity activity, String media, OnVideoListener listener) {
            manager.setOnVideoListener(listener);
            manager.requestVideo(activity, media);
        }

        void showAd(Activity activity) {
            if (activity != null && manager.isVideoReady()) {
                manager.showVideo();
            }
        }

        void destroy() {
            manager.destroy();
        }
    }

    public interface OnVideoListener extends HDADManager.OnVideoListener {
    }

    /** Told when the dialog's request changed what the list behind it shows. */
    public interface OnDataListener {
        void notifyDataSetChanged(Fragment fragment);
    }

    public void setDataListener(OnDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void showDialog(FragmentManager fragmentManager, Bundle bundle) {
        if (getDialog() != null || fragmentManager == null) {
            return;
        }
        setArguments(bundle);
        show(fragmentManager, "HDRewardDialogFragment");
    }

    String getMaxIdiom() {
        return max_idiom;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hd_dialog_reward, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView titleTextView = view.findViewById(R.id.reward_title_tv);
        TextView messageTextView = view.findViewById(R.id.reward_message_tv);
        TextView resultTextView = view.findViewById(R.id.reward_result_tv);
        LinearLayout rewardLinearLayout = view.findViewById(R.id.reward_ll);
        Button submitButton = view.findViewById(R.id.reward_submit_btn);
        mVoucherLayout = view.findViewById(R.id.reward_voucher_ll);
        this_loading = view.findViewById(R.id.reward_loading_pb);
        reward_dialog_bt_exchange = view.findViewById(R.id.reward_dialog_bt_exchange);
        view.findViewById(R.id.reward_close_tv).setOnClickListener(new Close(this));
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        String currency = HDDataStorage.getInstance().getCurrency();

        if (arguments.getSerializable("P)bemE}Z^.g3x};4") != null) {
            // The exchange: the balance as stored, and the button that sends it.
            int balance = HDDataStorage.getInstance().getBalance();
            titleTextView.setText("兑换代金券");
            messageTextView.setText("当前" + currency + "：" + balance + "，兑换后可用于购买");
            submitButton.setText("立即兑换");
            submitButton.setOnClickListener(new Exchange(this, new HDRewardDialogFragment$10(this,
                    new WeakReference<>(getActivity() instanceof BaseCustomActivity ? getActivity() : null),
                    messageTextView, rewardLinearLayout, view.<TextView>findViewById(R.id.reward_tip_tv), submitButton,
                    view.<TextView>findViewById(R.id.reward_gold_tv), view.<TextView>findViewById(R.id.reward_balance_tv),
                    view.<TextView>findViewById(R.id.reward_money_tv))));
            return view;
        }

        EventSuccessPoJo event = (EventSuccessPoJo) arguments.getSerializable("CCyQ8U^#N8qioi");
        if (event != null) {
            // A task's reward: what it paid, and a button that closes.
            mVoucherLayout.setVisibility(View.GONE);
            rewardLinearLayout.setVisibility(View.VISIBLE);
            titleTextView.setText("恭喜获得");
            ((TextView) view.findViewById(R.id.reward_gold_tv)).setText("+" + (event.reward == null ? "" : event.reward) + " " + currency);
            submitButton.setText("我知道了");
            submitButton.setOnClickListener(new Close(this));
            return view;
        }

        event = (EventSuccessPoJo) arguments.getSerializable("%Z(ARCJDrDj8T7");
        if (event == null) {
            event = (EventSuccessPoJo) arguments.getSerializable("]7K?{?7nPLCLpU./");
        }
        if (event != null && event.adPoJo != null && !TextUtils.isEmpty(event.adPoJo.videoMedia)) {
            // The idiom's answer: the video, once ready, reveals it.
            titleTextView.setText("观看视频获取正确答案");
            reward_dialog_bt_exchange.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            adManager = new VideoAd();
            adManager.request(getActivity(), event.adPoJo.videoMedia,
                    new HDRewardDialogFragment$2(this, event, titleTextView, resultTextView));
            return view;
        }
        dismissAllowingStateLoss();
        return view;
    }

    /** Reports the watched video (its callback and uuid); the list behind is told when it is paid. */
    void requestRewardData(String callback, String uuid) {
        this_loading.setVisibility(View.VISIBLE);
        HDHttpDataStorage.getInstance().requestVideoReport(HDDataStorage.getInstance().getTaskPosition(), uuid, callback,
                new RewardReport(this));
    }

    /** The video did not come: the user is told and the dialog goes. */
    static void videoFailed(HDRewardDialogFragment fragment) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "视频加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adManager != null) {
            adManager.destroy();
        }
    }

    static final class Exchange implements View.OnClickListener {
        private final HDRewardDialogFragment fragment;
        private final HDHttpDataStorage.OnHttpDataListener reply;

        Exchange(HDRewardDialogFragment fragment, HDHttpDataStorage.OnHttpDataListener reply) {
            this.fragment = fragment;
            this.reply = reply;
        }

        @Override
        public void onClick(View v) {
            v.setEnabled(false);
            fragment.this_loading.setVisibility(View.VISIBLE);
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof BaseCustomActivity) {
                ((BaseCustomActivity) activity).showProgressBar(true);
            }
            HDHttpDataStorage.getInstance().requestExchangeVoucher(reply);
        }
    }

    static final class RewardReport implements HDHttpDataStorage.OnHttpDataListener {
        private final HDRewardDialogFragment fragment;

        RewardReport(HDRewardDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void resort(Object obj) {
            fragment.this_loading.setVisibility(View.INVISIBLE);
            if (fragment.dataListener != null) {
                fragment.dataListener.notifyDataSetChanged(fragment);
            }
        }

        @Override
        public void error(Exception e) {
            fragment.this_loading.setVisibility(View.INVISIBLE);
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), "奖励领取失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static final class Close implements View.OnClickListener {
        private final DialogFragment fragment;

        Close(DialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
