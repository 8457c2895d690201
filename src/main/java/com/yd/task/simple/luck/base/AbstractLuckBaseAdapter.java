package com.yd.task.simple.luck.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.pojo.TaskPoJo;

/**
 * The luck module's list adapters: the subclass gives its rows; a task row's tap does the task
 * (LuckTaskClickListener) and asks the home to refresh.
 */
public abstract class AbstractLuckBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnHomeRefresh onHomeRefresh;

    public interface OnHomeRefresh {
        void onTaskRefresh();
    }

    public abstract int getSimpleItemCount();

    public abstract void onSimpleBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onSimpleCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public void setOnHomeRefresh(OnHomeRefresh onHomeRefresh) {
        this.onHomeRefresh = onHomeRefresh;
    }

    public OnHomeRefresh getOnHomeRefresh() {
        return onHomeRefresh;
    }

    /**
     * The tap of a row: type 1 does the task.
     */
    public View.OnClickListener onClickListener(int type, TaskPoJo taskPoJo) {
        return new LuckTaskClickListener(this, type, taskPoJo);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onSimpleCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onSimpleBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getSimpleItemCount();
    }
}
