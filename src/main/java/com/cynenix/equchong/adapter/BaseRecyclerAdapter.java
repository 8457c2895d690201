package com.cynenix.equchong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's list adapter: one row layout, a list of items it keeps itself, and a bind method that
 * each list fills in. refresh replaces the items, loadMore appends a page.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    private final int layoutId;
    private final List<T> list;
    private AdapterView.OnItemClickListener listener;

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        this.layoutId = layoutId;
        this.list = new ArrayList<>();
        if (collection != null) {
            list.addAll(collection);
        }
    }

    public BaseRecyclerAdapter(int layoutId) {
        this(null, layoutId);
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SmartViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, list.get(position), position);
    }

    /** Fills one row with its item. */
    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows collection instead of the items shown. */
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        list.clear();
        if (collection != null) {
            list.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    /** Appends collection after the items shown. */
    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null) {
            list.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }
}
