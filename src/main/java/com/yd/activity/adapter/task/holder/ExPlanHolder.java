package com.yd.activity.adapter.task.holder;

import android.view.View;
import android.widget.TextView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.BaseViewHolder;

/**
 * The task centre home's last row: the explanation of its rules.
 */
public class ExPlanHolder extends BaseViewHolder {
    public final TextView exPlanTextView;

    public ExPlanHolder(View itemView) {
        super(itemView);
        exPlanTextView = itemView.findViewById(R.id.hd_task_explain);
    }
}
