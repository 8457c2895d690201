package com.yd.activity.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * A voucher row: price, goods name and expiry.
 */
public class DiscountInfoHolder extends RecyclerView.ViewHolder {
    public final TextView priceTextView;
    public final TextView nameTextView;
    public final TextView expireTimeTextView;

    public DiscountInfoHolder(View itemView) {
        super(itemView);
        priceTextView = itemView.findViewById(R.id.hd_discount_price);
        nameTextView = itemView.findViewById(R.id.hd_discount_name);
        expireTimeTextView = itemView.findViewById(R.id.hd_discount_expire_time);
    }
}
