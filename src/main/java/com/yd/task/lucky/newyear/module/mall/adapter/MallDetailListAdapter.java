/*
 * Feeds a RecyclerView with exchange-detail rows from a growing list of MallPoJo items, inflating
 * one layout per row and letting MallDetailListViewHolder fill it. Pages arrive through
 * addAllData, which appends them and redraws the whole list; binding also plays a slide-in
 * animation for any row further down than all rows animated before.
 */
package com.yd.task.lucky.newyear.module.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.log.LogUtil;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.mall.adapter.holder.MallDetailListViewHolder;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;

import java.util.List;

public class MallDetailListAdapter extends RecyclerView.Adapter<MallDetailListViewHolder> {

    /**
     * Highest position animated so far; starting at 5 keeps rows 0 to 5 still, so position 6 is
     * the first to slide in.
     */
    private int lastPosition = 5;

    private List<MallPoJo> mallPoJos;

    public MallDetailListAdapter() {

    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        synchronized (this) {
            LogUtil.printE(position + " : " + lastPosition);
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.lucky_list_item_bottom_in);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    /**
     * The first non-null list is kept by reference, and later lists are appended into it, so it
     * grows in place; a null argument changes nothing and triggers no redraw.
     */
    public void addAllData(List<MallPoJo> mallPoJos) {
        if (mallPoJos == null) return;
        if (this.mallPoJos == null) {
            this.mallPoJos = mallPoJos;
        } else {
            this.mallPoJos.addAll(mallPoJos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (null == mallPoJos) return 0;
        else return mallPoJos.size();
    }

    @NonNull
    @Override
    public MallDetailListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MallDetailListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucky_item_mall_exchange_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MallDetailListViewHolder holder, int position) {
        holder.setData(mallPoJos.get(position));
        setAnimation(holder.itemView, position);
    }
}
