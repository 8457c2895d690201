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
import com.yd.task.lucky.newyear.module.mall.adapter.holder.MallViewHolder;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallResultPoJo;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends pages of mall items and slides each newly reached row in from the bottom.
 */
public class MallAdapter extends RecyclerView.Adapter<MallViewHolder> {

    /**
     * Positions up to this value never animate, so rows 0 to 5 appear without the slide-in.
     */
    private int lastPosition = 5;

    private List<MallPoJo> mallPoJos;

    /**
     * The presenter keeps a first page's reply as the one entry here and adds the later pages'
     * items to its data: those items are the rows once it notifies the change.
     */
    private final List<MallResultPoJo<List<MallPoJo>>> data = new ArrayList<>();

    public MallAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!data.isEmpty()) mallPoJos = data.get(0).data;
            }
        });
    }

    /**
     * The replies behind the rows; while it is empty there are no rows.
     */
    public List<MallResultPoJo<List<MallPoJo>>> getData() {
        if (data.isEmpty()) mallPoJos = null;
        return data;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        synchronized (this) {
            LogUtil.printE(position + " : " + lastPosition);
            // Only a position beyond every one already animated slides in. After row 9 has
            // animated, rebinding row 7 while scrolling back does nothing.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.lucky_list_item_bottom_in);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    /**
     * A null page is ignored. The first page is kept by reference, and later pages are appended
     * into that same list.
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
    public MallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucky_item_exchange_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MallViewHolder holder, int position) {
        holder.setData(mallPoJos.get(position));
        setAnimation(holder.itemView, position);
    }
}
