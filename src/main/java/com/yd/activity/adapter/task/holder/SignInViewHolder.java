package com.yd.activity.adapter.task.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.BaseViewHolder;

/**
 * The task centre home's assets and daily sign-in. The home's type picks the asset panel (1 the
 * coin exchange, any other the withdraw balance); the sign-in's type picks its look (1 a progress
 * bar with a button, 2 a circle of seven days).
 */
public class SignInViewHolder extends BaseViewHolder {
    public final TextView exchangeCouponNumberTextView;
    public final TextView exchangeGoldNumberTextView;
    public final LinearLayout exchangeGoldHistoryLinearLayout;
    public final LinearLayout exchangeCouponLinearLayout;
    public final LinearLayout exchangeLinearLayout;
    public final TextView drawMoneyGoldTextView;
    public final TextView drawMoneyBalanceTextView;
    public final TextView drawMoneyBalanceNumberTextView;
    public final LinearLayout drawMoneyGoldHistoryLinearLayout;
    public final LinearLayout drawMoneyBalanceLinearLayout;
    public final LinearLayout drawMoneyBalanceHistoryLinearLayout;
    public final TextView tipTextView;
    public final TextView signInButton;
    public final TextView progressTextView;
    public final ProgressBar progressBar;
    public final ImageView sevenTagImageView;
    public final LinearLayout oneLinearLayout;
    public final ImageView oneDoubleImageView;
    public final TextView oneGoldTextView;
    public final LinearLayout twoLinearLayout;
    public final ImageView twoDoubleImageView;
    public final TextView twoGoldTextView;
    public final LinearLayout threeLinearLayout;
    public final ImageView threeDoubleImageView;
    public final TextView threeGoldTextView;
    public final LinearLayout fourLinearLayout;
    public final ImageView fourDoubleImageView;
    public final TextView fourGoldTextView;
    public final LinearLayout fiveLinearLayout;
    public final ImageView fiveDoubleImageView;
    public final TextView fiveGoldTextView;
    public final LinearLayout sixLinearLayout;
    public final ImageView sixDoubleImageView;
    public final TextView sixGoldTextView;
    public final LinearLayout sevenLinearLayout;
    public final ImageView sevenDoubleImageView;
    public final TextView sevenGoldTextView;

    public SignInViewHolder(int type, int taskType, View itemView) {
        super(itemView);
        itemView.findViewById(R.id.hd_sign_exchange_panel).setVisibility(taskType == 1 ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.hd_sign_draw_panel).setVisibility(taskType == 1 ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.hd_sign_progress_panel).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.hd_sign_round_panel).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        exchangeCouponNumberTextView = itemView.findViewById(R.id.hd_sign_exchange_coupon_num);
        exchangeGoldNumberTextView = itemView.findViewById(R.id.hd_sign_exchange_gold_num);
        exchangeGoldHistoryLinearLayout = itemView.findViewById(R.id.hd_sign_exchange_gold_history);
        exchangeCouponLinearLayout = itemView.findViewById(R.id.hd_sign_exchange_coupon);
        exchangeLinearLayout = itemView.findViewById(R.id.hd_sign_exchange);
        drawMoneyGoldTextView = itemView.findViewById(R.id.hd_sign_draw_gold);
        drawMoneyBalanceTextView = itemView.findViewById(R.id.hd_sign_draw_balance);
        drawMoneyBalanceNumberTextView = itemView.findViewById(R.id.hd_sign_draw_balance_num);
        drawMoneyGoldHistoryLinearLayout = itemView.findViewById(R.id.hd_sign_draw_gold_history);
        drawMoneyBalanceLinearLayout = itemView.findViewById(R.id.hd_sign_draw_balance_layout);
        drawMoneyBalanceHistoryLinearLayout = itemView.findViewById(R.id.hd_sign_draw_balance_history);
        tipTextView = itemView.findViewById(R.id.hd_sign_tip);
        signInButton = itemView.findViewById(R.id.hd_sign_button);
        progressTextView = itemView.findViewById(R.id.hd_sign_progress_text);
        progressBar = itemView.findViewById(R.id.hd_sign_progress);
        sevenTagImageView = itemView.findViewById(R.id.hd_sign_day7_tag);
        oneLinearLayout = itemView.findViewById(R.id.hd_sign_day1);
        oneDoubleImageView = itemView.findViewById(R.id.hd_sign_day1_bg);
        oneGoldTextView = itemView.findViewById(R.id.hd_sign_day1_gold);
        twoLinearLayout = itemView.findViewById(R.id.hd_sign_day2);
        twoDoubleImageView = itemView.findViewById(R.id.hd_sign_day2_bg);
        twoGoldTextView = itemView.findViewById(R.id.hd_sign_day2_gold);
        threeLinearLayout = itemView.findViewById(R.id.hd_sign_day3);
        threeDoubleImageView = itemView.findViewById(R.id.hd_sign_day3_bg);
        threeGoldTextView = itemView.findViewById(R.id.hd_sign_day3_gold);
        fourLinearLayout = itemView.findViewById(R.id.hd_sign_day4);
        fourDoubleImageView = itemView.findViewById(R.id.hd_sign_day4_bg);
        fourGoldTextView = itemView.findViewById(R.id.hd_sign_day4_gold);
        fiveLinearLayout = itemView.findViewById(R.id.hd_sign_day5);
        fiveDoubleImageView = itemView.findViewById(R.id.hd_sign_day5_bg);
        fiveGoldTextView = itemView.findViewById(R.id.hd_sign_day5_gold);
        sixLinearLayout = itemView.findViewById(R.id.hd_sign_day6);
        sixDoubleImageView = itemView.findViewById(R.id.hd_sign_day6_bg);
        sixGoldTextView = itemView.findViewById(R.id.hd_sign_day6_gold);
        sevenLinearLayout = itemView.findViewById(R.id.hd_sign_day7);
        sevenDoubleImageView = itemView.findViewById(R.id.hd_sign_day7_bg);
        sevenGoldTextView = itemView.findViewById(R.id.hd_sign_day7_gold);
    }
}
