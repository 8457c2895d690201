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
 * The base of the app's list adapters: a list of items, a row made by onCreateItemViewHolder and
 * filled by convert.
 */
public abstract class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List mDatas;

    public HeaderAndFooterWrapper(Context context, List datas) {
        mContext = context;
        mDatas = datas == null ? new ArrayList() : datas;
    }

    public Context getContext() {
        return mContext;
    }

    protected View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    protected abstract ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void convert(ViewHolder holder, Object item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((ViewHolder) holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /** The list becomes items. */
    @SuppressWarnings("unchecked")
    public void setData(List items) {
        mDatas = new ArrayList(items);
        notifyDataSetChanged();
    }

    /** items are added at the end. */
    @SuppressWarnings("unchecked")
    public void addData(List items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
    }
}
