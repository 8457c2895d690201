package com.yd.activity.adapter.task.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.BaseViewHolder;

/**
 * The task centre home's timed red packets: the packets to open, or the countdown to the next ones.
 */
public class RedPackageViewHolder extends BaseViewHolder {
    public final LinearLayout listLinearLayout;
    public final RelativeLayout timeRelativeLayout;
    public final TextView timeTextView;

    public RedPackageViewHolder(View itemView) {
        super(itemView);
        listLinearLayout = itemView.findViewById(R.id.hd_task_red_list);
        timeRelativeLayout = itemView.findViewById(R.id.hd_task_red_time_layout);
        timeTextView = itemView.findViewById(R.id.hd_task_red_time);
    }
}
