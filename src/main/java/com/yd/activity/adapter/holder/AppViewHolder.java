package com.yd.activity.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * An "open the app" row: icon, name, description, the reward tag and the open button.
 */
public class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImageView;
    public final TextView nameTextView;
    public final TextView descTextView;
    public final TextView tagTextView;
    public final Button openAppButton;

    public AppViewHolder(View itemView) {
        super(itemView);
        iconImageView = itemView.findViewById(R.id.hd_app_icon);
        nameTextView = itemView.findViewById(R.id.hd_app_name);
        descTextView = itemView.findViewById(R.id.hd_app_desc);
        tagTextView = itemView.findViewById(R.id.hd_app_tag);
        openAppButton = itemView.findViewById(R.id.hd_app_open_btn);
    }
}
