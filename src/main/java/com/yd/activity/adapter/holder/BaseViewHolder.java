package com.yd.activity.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the task centre home (ActivityTaskAdapter): each section's holder extends it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
