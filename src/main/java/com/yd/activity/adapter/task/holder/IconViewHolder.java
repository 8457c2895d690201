package com.yd.activity.adapter.task.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.BaseViewHolder;
import com.yd.activity.adapter.task.IconAdapter;

/**
 * The task centre home's row of icon tasks (four to a line).
 */
public class IconViewHolder extends BaseViewHolder {
    private final IconAdapter iconAdapter = new IconAdapter();

    public IconViewHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.hd_task_icon_list);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        recyclerView.setAdapter(iconAdapter);
    }

    public IconAdapter getInstance() {
        return iconAdapter;
    }
}
