package com.yd.task.simple.luck.module.home.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.simple.luck.R;

/**
 * A task row: the timeline's ends, icon, title, progress and button.
 */
public class TaskHolder extends RecyclerView.ViewHolder {
    public final View topView;
    public final View bottomView;
    public final ImageView iconImageView;
    public final TextView titleTextView;
    public final TextView descTextView;
    public final Button submitButton;

    public TaskHolder(@NonNull View itemView) {
        super(itemView);
        topView = itemView.findViewById(R.id.luck_task_top_view);
        bottomView = itemView.findViewById(R.id.luck_task_bottom_view);
        iconImageView = itemView.findViewById(R.id.luck_task_icon_iv);
        titleTextView = itemView.findViewById(R.id.luck_task_title_tv);
        descTextView = itemView.findViewById(R.id.luck_task_desc_tv);
        submitButton = itemView.findViewById(R.id.luck_task_submit_btn);
    }
}
