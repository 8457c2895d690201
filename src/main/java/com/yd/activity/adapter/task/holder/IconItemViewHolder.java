package com.yd.activity.adapter.task.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * An icon task: its picture and the countdown until it goes.
 */
public class IconItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView timeTextView;

    public IconItemViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.hd_task_icon_iv);
        timeTextView = itemView.findViewById(R.id.hd_task_icon_time);
    }
}
