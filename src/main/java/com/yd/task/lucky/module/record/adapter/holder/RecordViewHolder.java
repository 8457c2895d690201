package com.yd.task.lucky.module.record.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.lucky.R;

/** A draw record's row: the prize's picture, name, time and state chip. */
public class RecordViewHolder extends RecyclerView.ViewHolder {
    public final ImageView picImageView;
    public final TextView nameTextView;
    public final TextView timeTextView;
    public final TextView orderStatusTextView;

    public RecordViewHolder(@NonNull View itemView) {
        super(itemView);
        picImageView = itemView.findViewById(R.id.record_pic_iv);
        nameTextView = itemView.findViewById(R.id.record_name_tv);
        timeTextView = itemView.findViewById(R.id.record_time_tv);
        orderStatusTextView = itemView.findViewById(R.id.record_status_tv);
    }
}
