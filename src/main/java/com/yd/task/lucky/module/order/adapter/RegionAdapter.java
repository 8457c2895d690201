package com.yd.task.lucky.module.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the address dialog's region lists: a row of text each, the chosen row in red; a
 * tap goes to the item listener with the row's text and position.
 */
abstract class RegionAdapter<T> extends RecyclerView.Adapter<RegionAdapter.RegionHolder> {
    private final List<T> data = new ArrayList<>();
    private int selected = -1;
    private ProvinceAdapter.OnItemClickListener onItemClickListener;

    abstract String name(T item);

    abstract boolean isSelected(T item);

    public void setData(List<T> list) {
        data.clear();
        selected = -1;
        if (list != null) {
            data.addAll(list);
            for (int i = 0; i < data.size(); i++) {
                if (isSelected(data.get(i))) {
                    selected = i;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void initData() {
        data.clear();
        selected = -1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ProvinceAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RegionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = DensityUtils.dip2px(10.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RegionHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionHolder holder, int position) {
        final TextView textView = (TextView) holder.itemView;
        final int row = position;
        textView.setText(name(data.get(position)));
        textView.setTextColor(position == selected ? Color.RED : Color.BLACK);
        textView.setOnClickListener(new RowClick(this, textView, row));
    }

    static final class RowClick implements View.OnClickListener {
        private final RegionAdapter<?> adapter;
        private final TextView textView;
        private final int position;

        RowClick(RegionAdapter<?> adapter, TextView textView, int position) {
            this.adapter = adapter;
            this.textView = textView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter.onItemClickListener != null) {
                adapter.onItemClickListener.onItem(textView, position);
            }
        }
    }

    static final class RegionHolder extends RecyclerView.ViewHolder {
        RegionHolder(View itemView) {
            super(itemView);
        }
    }
}
