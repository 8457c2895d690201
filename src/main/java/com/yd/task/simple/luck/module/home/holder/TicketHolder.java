package com.yd.task.simple.luck.module.home.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.simple.luck.R;

/**
 * A prize ticket row: icon, name and count.
 */
public class TicketHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImageView;
    public final TextView titleTextView;
    public final Button submitButton;

    public TicketHolder(@NonNull View itemView) {
        super(itemView);
        iconImageView = itemView.findViewById(R.id.luck_ticket_icon_iv);
        titleTextView = itemView.findViewById(R.id.luck_ticket_title_tv);
        submitButton = itemView.findViewById(R.id.luck_ticket_submit_btn);
    }
}
