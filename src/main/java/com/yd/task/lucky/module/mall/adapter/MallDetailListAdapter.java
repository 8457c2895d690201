/*
 * Binds MallPoJo rows into MallDetailListViewHolder items inflated from the detail layout. Each
 * addAllData call either adopts the first list or appends to it, then redraws every row. Binding a
 * row past the highest position seen so far starts a slide-in animation and raises lastPosition,
 * which no method lowers for the life of the adapter.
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
import com.yd.task.lucky.module.mall.adapter.holder.MallDetailListViewHolder;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;

import java.util.List;

/**
 * 兑换详情列表
 */

public class MallDetailListAdapter extends RecyclerView.Adapter<MallDetailListViewHolder> {

    private List<MallPoJo> mallPoJos;

    /**
     * Positions 0 to 5 bind without animation; the first one to slide in is 6.
     */
    private int lastPosition = 5;

    private void setAnimation(View viewToAnimate, int position) {
        synchronized (this) {
            LogUtil.printE(position + " : " + lastPosition);
            // The comparison is strict, so a position bound a second time does not animate again
            // once lastPosition equals it.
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
        // An empty first list is adopted too, which leaves getItemCount at 0 until a page with
        // rows is appended.
        if (mallPoJos == null) {
            mallPoJos = pojos;
        } else {
            mallPoJos.addAll(pojos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mallPoJos == null ? 0 : mallPoJos.size();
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
