package com.cynenix.equchong.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's simple list adapters: a list of items, rows filled by bindData, and a
 * listener for taps on a row.
 */
public abstract class RecyclerBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A tap on the row at position. */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private List items;
    private OnItemClickListener onItemClickListener;

    public RecyclerBaseAdapter(Context context, List items) {
        this.context = context;
        this.items = items == null ? new ArrayList() : items;
    }

    public Context getContext() {
        return context;
    }

    protected View inflateView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    protected abstract void bindData(ViewHolder holder, Object item, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData((ViewHolder) holder, items.get(position), position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new RowClick(onItemClickListener, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /** The list becomes items (none for null). */
    @SuppressWarnings("unchecked")
    public void setData(List items) {
        this.items = items == null ? new ArrayList() : new ArrayList(items);
        notifyDataSetChanged();
    }

    /** items are added at the end. */
    @SuppressWarnings("unchecked")
    public void addData(List items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    static final class RowClick implements View.OnClickListener {
        final OnItemClickListener listener;
        final int position;

        RowClick(OnItemClickListener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, position);
        }
    }
}
