package com.yd.activity.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * An exit dialog's task row: name, description, reward and its button.
 */
public class ExitViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameTextView;
    public final TextView descTextView;
    public final TextView goldTextView;
    public final Button submitButton;

    public ExitViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.hd_exit_item_name);
        descTextView = itemView.findViewById(R.id.hd_exit_item_desc);
        goldTextView = itemView.findViewById(R.id.hd_exit_item_gold);
        submitButton = itemView.findViewById(R.id.hd_exit_item_submit);
    }
}
