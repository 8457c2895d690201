package com.yd.activity.adapter.task;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The task centre's paged strips (the home banner): task-list adapters shown one page at a time,
 * with the lists' clicks, countdowns and refreshes.
 */
public abstract class BasePagerAdapter<T extends RecyclerView.ViewHolder> extends TaskBaseAdapter<T> {
}
