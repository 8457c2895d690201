package com.yd.task.simple.luck.module.history.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.simple.luck.R;

/**
 * A row of prizes taken: its time and message.
 */
public class AcceptanceHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeTextView;
    public final TextView messageTextView;

    public AcceptanceHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
        timeTextView = itemView.findViewById(R.id.luck_acceptance_time_tv);
        messageTextView = itemView.findViewById(R.id.luck_acceptance_message_tv);
    }
}
