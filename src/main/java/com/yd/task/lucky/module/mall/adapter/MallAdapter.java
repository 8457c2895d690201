/*
 * Shows a growing list of MallPoJo rows. addAllData appends each page and redraws the whole list,
 * onCreateViewHolder inflates the exchange item layout, and onBindViewHolder passes the row to
 * MallViewHolder and then decides on a bottom slide-in animation. The animation state is kept in
 * lastPosition across all binds, so a row animates only when it lies further down than every row
 * animated before it.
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
import com.yd.task.lucky.module.mall.adapter.holder.MallViewHolder;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换大厅
 */

public class MallAdapter extends RecyclerView.Adapter<MallViewHolder> {

    private List<MallPoJo> mallPoJos;

    /**
     * Rows at or below this index never animate; it rises to the largest position animated so far
     * and nothing lowers it.
     */
    private int lastPosition = 5;

    private void setAnimation(View viewToAnimate, int position) {
        synchronized (this) {
            LogUtil.printE(position + " : " + lastPosition);
            // Example: binding positions 0 to 5 does nothing, binding 6 animates and sets
            // lastPosition to 6, and scrolling back to position 3 shows that row without
            // animation.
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
            // The first list is kept by reference, so later pages are appended into the caller's
            // own list.
            mallPoJos = pojos;
        } else {
            mallPoJos.addAll(pojos);
        }
        notifyDataSetChanged();
    }

    /** The rows shown so far (none before the first page). */
    public List<MallPoJo> getData() {
        return mallPoJos == null ? new ArrayList<MallPoJo>() : mallPoJos;
    }

    @Override
    public int getItemCount() {
        return mallPoJos == null ? 0 : mallPoJos.size();
    }

    @NonNull
    @Override
    public MallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucky_item_exchange_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MallViewHolder holder, int position) {
        holder.setData(mallPoJos.get(position));
        setAnimation(holder.itemView, position);
    }
}
