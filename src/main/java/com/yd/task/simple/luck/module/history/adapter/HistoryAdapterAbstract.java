package com.yd.task.simple.luck.module.history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.base.AbstractLuckBaseAdapter;
import com.yd.task.simple.luck.module.history.holder.AcceptanceHistoryViewHolder;
import com.yd.task.simple.luck.module.home.pojo.PrizePoJo;

import java.util.List;

/**
 * The prizes the user won: title and amount per row.
 */
public class HistoryAdapterAbstract extends AbstractLuckBaseAdapter {
    private List<PrizePoJo> prizePoJos;

    public void setData(List<PrizePoJo> prizePoJos) {
        this.prizePoJos = prizePoJos;
        notifyDataSetChanged();
    }

    @Override
    public int getSimpleItemCount() {
        return prizePoJos == null ? 0 : prizePoJos.size();
    }

    @Override
    public void onSimpleBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrizePoJo prizePoJo = prizePoJos.get(position);
        AcceptanceHistoryViewHolder viewHolder = (AcceptanceHistoryViewHolder) holder;
        viewHolder.timeTextView.setText(prizePoJo.desc);
        viewHolder.messageTextView.setText(prizePoJo.title + " " + prizePoJo.reward + prizePoJo.unit);
    }

    @Override
    public RecyclerView.ViewHolder onSimpleCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AcceptanceHistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.luck_history_acceptance_item, parent, false));
    }
}
