/*
 * Feeds a RecyclerView with exchange-record rows from a growing list of MallPoJo items, each bound
 * by MallRecordsListViewHolder. addAllData appends a page and redraws everything, and
 * onBindViewHolder fills a row and then decides through setAnimation whether it slides in from the
 * bottom.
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
import com.yd.task.lucky.newyear.module.mall.adapter.holder.MallRecordsListViewHolder;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;

import java.util.List;

public class MallRecordsListAdapter extends RecyclerView.Adapter<MallRecordsListViewHolder> {

    /**
     * Starts at 4, so rows 0 to 4 never animate and position 5 is the first; after binding 9,
     * scrolling back to 7 plays nothing, since only a position above the recorded maximum
     * animates.
     */
    private int lastPosition = 4;

    private List<MallPoJo> mallPoJos;

    public MallRecordsListAdapter() {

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
        // Zero until the first non-null addAllData call, which keeps onBindViewHolder from reading
        // the list while it is null.
        if (null == mallPoJos) return 0;
        else return mallPoJos.size();
    }

    @NonNull
    @Override
    public MallRecordsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MallRecordsListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucky_item_mall_exchange_records, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MallRecordsListViewHolder holder, int position) {
        holder.setData(mallPoJos.get(position));
        setAnimation(holder.itemView, position);
    }
}
