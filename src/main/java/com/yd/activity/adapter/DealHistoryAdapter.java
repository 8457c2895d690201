/*
 * Shows withdrawal history rows with their state, reason, amount and time. The amount is rounded
 * to two decimals and followed by " 元". addData and addAllData append and refresh, while setData
 * replaces the whole list.
 */
package com.yd.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.DealHistoryViewHolder;
import com.yd.base.pojo.deal.DealHistoryItemPoJo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DealHistoryAdapter extends RecyclerView.Adapter<DealHistoryViewHolder> {
    private List<DealHistoryItemPoJo> historyItemPoJos = new ArrayList<>();

    @Override
    public int getItemCount() {
        return historyItemPoJos != null ? historyItemPoJos.size() : 0;
    }

    /**
     * A null item is skipped, but the list is still refreshed.
     */
    public void addData(DealHistoryItemPoJo poJo) {
        if (historyItemPoJos != null && poJo != null) {
            historyItemPoJos.add(poJo);
        }
        notifyDataSetChanged();
    }

    public void addAllData(List<DealHistoryItemPoJo> poJos) {
        if (historyItemPoJos != null && poJos != null) {
            historyItemPoJos.addAll(poJos);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so later appends change it too. A null list shows zero rows,
     * and appends then do nothing.
     */
    public void setData(List<DealHistoryItemPoJo> historyItemPoJos) {
        this.historyItemPoJos = historyItemPoJos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DealHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item root's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hd_item_deal_history, parent, false);
        return new DealHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DealHistoryViewHolder holder, int position) {
        if (historyItemPoJos == null) return;
        DealHistoryItemPoJo poJo = historyItemPoJos.get(position);

        String descTxt = poJo.num;
        // num must be a plain decimal string for BigDecimal to parse it. Half-up to two places
        // turns "12.345" into "12.35" and "5" into "5.00"; toPlainString avoids exponent forms.
        BigDecimal bigDecimal = new BigDecimal(descTxt);
        descTxt = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        descTxt = descTxt + " 元";
        String reason = poJo.reason;
        String sts = poJo.sts;
        String time = poJo.time;

        holder.drawMoneyStateTextView.setText(sts);
        holder.descTextView.setText(reason);
        holder.moneyTextView.setText(descTxt);
        holder.timeTextView.setText(time);
    }
}
