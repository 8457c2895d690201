package com.cynenix.equchong.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A row of BaseRecyclerAdapter, with short setters for the views in it by id. */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final AdapterView.OnItemClickListener listener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        if (listener != null) {
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (listener != null && position >= 0) {
            listener.onItemClick(null, v, position, getItemId());
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public SmartViewHolder setText(int id, CharSequence text) {
        View view = findView(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder setTextColorRes(int id, int colorRes) {
        View view = findView(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        }
        return this;
    }

    /** Shows the image resId, or fallbackId when resId is 0. */
    public SmartViewHolder setImage(int id, int resId, int fallbackId) {
        View view = findView(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId != 0 ? resId : fallbackId);
        }
        return this;
    }

    /** Gives the view the background resId, or fallbackId when resId is 0. */
    public SmartViewHolder setBackground(int id, int resId, int fallbackId) {
        View view = findView(id);
        if (view != null) {
            view.setBackgroundResource(resId != 0 ? resId : fallbackId);
        }
        return this;
    }

    public SmartViewHolder setBackgroundColor(int id, String color) {
        View view = findView(id);
        if (view != null) {
            view.setBackgroundColor(Color.parseColor(color));
        }
        return this;
    }

    public SmartViewHolder hideView(int id) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public SmartViewHolder showView(int id) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
