package com.yd.activity.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * A withdraw option: amount, price, tag, and the panel of its unlock condition.
 */
public class DrawMoneyInfoViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout submitRelativeLayout;
    public final TextView moneyTextView;
    public final TextView desTextView;
    public final TextView tagTextView;
    public final RelativeLayout specialRelativeLayout;
    public final TextView specialDescTextView;
    public final TextView submitTextView;

    public DrawMoneyInfoViewHolder(View itemView) {
        super(itemView);
        submitRelativeLayout = itemView.findViewById(R.id.hd_draw_money_item_rl);
        moneyTextView = itemView.findViewById(R.id.hd_draw_money_item_money);
        desTextView = itemView.findViewById(R.id.hd_draw_money_item_desc);
        tagTextView = itemView.findViewById(R.id.hd_draw_money_item_tag);
        specialRelativeLayout = itemView.findViewById(R.id.hd_draw_money_special_rl);
        specialDescTextView = itemView.findViewById(R.id.hd_draw_money_special_desc);
        submitTextView = itemView.findViewById(R.id.hd_draw_money_special_submit);
    }
}
