package com.yd.activity.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * A withdraw row: reason, amount, state and time.
 */
public class DealHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView descTextView;
    public final TextView moneyTextView;
    public final TextView drawMoneyStateTextView;
    public final TextView timeTextView;

    public DealHistoryViewHolder(View itemView) {
        super(itemView);
        descTextView = itemView.findViewById(R.id.hd_deal_desc);
        moneyTextView = itemView.findViewById(R.id.hd_deal_money);
        drawMoneyStateTextView = itemView.findViewById(R.id.hd_deal_state);
        timeTextView = itemView.findViewById(R.id.hd_deal_time);
    }
}
