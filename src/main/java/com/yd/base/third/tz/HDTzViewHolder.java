package com.yd.base.third.tz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * A download-to-earn row: the app's icon, titles, reward and its button.
 */
public class HDTzViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImageView;
    public final TextView titleTextView;
    public final TextView rewardTextView;
    public final TextView descTextView;
    public final Button submitButton;

    public HDTzViewHolder(View itemView) {
        super(itemView);
        iconImageView = itemView.findViewById(R.id.hd_tz_icon);
        titleTextView = itemView.findViewById(R.id.hd_tz_title);
        rewardTextView = itemView.findViewById(R.id.hd_tz_reward);
        descTextView = itemView.findViewById(R.id.hd_tz_desc);
        submitButton = itemView.findViewById(R.id.hd_tz_submit);
    }
}
