/*
 * Feeds MallPoJo rows into MallRecordsListViewHolder items inflated from the records layout. Pages
 * build up through addAllData, which redraws every row each time. onBindViewHolder fills the
 * holder first and only then uses lastPosition to decide whether the row slides in.
 */
package com.yd.task.lucky.module.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.log.LogUtil;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.mall.adapter.holder.MallRecordsListViewHolder;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;

import java.util.List;

/**
 * 兑换记录列表
 */

public class MallRecordsListAdapter extends RecyclerView.Adapter<MallRecordsListViewHolder> {

    private List<MallPoJo> mallPoJos;

    /**
     * This starts at 4, one lower than in the other mall lists, so positions 0 to 4 appear plain
     * and 5 is the first to slide in and become the new threshold.
     */
    private int lastPosition = 4;

    private void setAnimation(View viewToAnimate, int position) {
        synchronized (this) {
            LogUtil.printE(position + " : " + lastPosition);
            // The read and the update of lastPosition both happen under the adapter's monitor, so
            // the comparison and the write are done as one step.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.lucky_list_item_bottom_in);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    public void addAllData(List<MallPoJo> pojos) {
        if (pojos == null) {
            return;
        }
        if (mallPoJos == null) {
            mallPoJos = pojos;
        } else {
            mallPoJos.addAll(pojos);
        }
        // The redraw also runs for empty pages; rows already passed are rebound without animating.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mallPoJos == null ? 0 : mallPoJos.size();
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
