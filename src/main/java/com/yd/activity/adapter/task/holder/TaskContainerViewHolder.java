package com.yd.activity.adapter.task.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.BaseViewHolder;
import com.yd.activity.adapter.task.ListTaskAdapter;

/**
 * A titled group of tasks on the task centre home.
 */
public class TaskContainerViewHolder extends BaseViewHolder {
    public final TextView titleTextView;
    private final ListTaskAdapter listTaskAdapter = new ListTaskAdapter();

    public TaskContainerViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.hd_task_team_title);
        RecyclerView recyclerView = itemView.findViewById(R.id.hd_task_team_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setAdapter(listTaskAdapter);
    }

    public ListTaskAdapter getInstance() {
        return listTaskAdapter;
    }
}
