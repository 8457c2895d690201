package com.yd.activity.adapter.task.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * A task list row: icon, title (and its highlighted copy), badge, reward, description, the
 * completion count and the go/done button.
 */
public class ListTaskViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImageView;
    public final TextView titleTextView;
    public final TextView titleCopyTextView;
    public final TextView hintTextView;
    public final TextView goldTextView;
    public final TextView describeTextView;
    public final TextView limitTextView;
    public final TextView numberCopyTextView;
    public final Button goDoneButton;

    public ListTaskViewHolder(View itemView) {
        super(itemView);
        iconImageView = itemView.findViewById(R.id.hd_task_list_icon);
        titleTextView = itemView.findViewById(R.id.hd_task_list_title);
        titleCopyTextView = itemView.findViewById(R.id.hd_task_list_title_copy);
        hintTextView = itemView.findViewById(R.id.hd_task_list_hint);
        goldTextView = itemView.findViewById(R.id.hd_task_list_gold);
        describeTextView = itemView.findViewById(R.id.hd_task_list_desc);
        limitTextView = itemView.findViewById(R.id.hd_task_list_limit);
        numberCopyTextView = itemView.findViewById(R.id.hd_task_list_number_copy);
        goDoneButton = itemView.findViewById(R.id.hd_task_list_go);
    }
}
