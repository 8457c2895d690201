package com.yd.task.lucky.module.notice.adapter.holer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.lucky.R;

/**
 * A notice row: its coloured container, time and text.
 */
public class NoticeViewHolder extends RecyclerView.ViewHolder {
    public final View noticeContainerView;
    public final TextView timeTextView;
    public final TextView descTextView;

    public NoticeViewHolder(@NonNull View itemView) {
        super(itemView);
        noticeContainerView = itemView.findViewById(R.id.notice_container_ll);
        timeTextView = itemView.findViewById(R.id.time_tv);
        descTextView = itemView.findViewById(R.id.desc_tv);
    }
}
