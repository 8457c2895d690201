/*
 * Shows prize tickets in a RecyclerView, one TicketHolder row per PrizeTicketPoJo, through
 * AbstractLuckBaseAdapter's simple hooks. setData replaces the list and refreshes all rows.
 * Binding fills in the icon, the ticket name and its number.
 */
package com.yd.task.simple.luck.module.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.base.AbstractLuckBaseAdapter;
import com.yd.task.simple.luck.module.home.holder.TicketHolder;
import com.yd.task.simple.luck.module.home.pojo.PrizeTicketPoJo;

import java.util.List;

public class TicketAdapterAbstract extends AbstractLuckBaseAdapter {

    /**
     * Null until setData is called, which getSimpleItemCount treats as zero items.
     */
    private List<PrizeTicketPoJo> prizeTicketPoJos;

    @Override
    public int getSimpleItemCount() {
        if (prizeTicketPoJos == null)
            return 0;
        return prizeTicketPoJos.size();
    }

    @Override
    public void onSimpleBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onSimpleBindViewHolder((TicketHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onSimpleCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onSimpleCreateViewHolder_2(parent,viewType);
    }

    /**
     * Set data
     * @param prizeTicketPoJos                             prizeTicketPoJo
     */
    public void setData(List<PrizeTicketPoJo> prizeTicketPoJos) {
        // Unlike the task adapter, this plays no layout animation and keeps the list reference as
        // given.
        this.prizeTicketPoJos = prizeTicketPoJos;
        notifyDataSetChanged();
    }

    public void onSimpleBindViewHolder(@NonNull TicketHolder holder, int position) {
        PrizeTicketPoJo ticket = prizeTicketPoJos.get(position);
        String listIconUrl = ticket.icon;
        // A null or empty icon skips loading, so the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(listIconUrl)){
            ImageLoadManager
                    .getInstance()
                    .loadImage(listIconUrl,holder.iconImageView);
        }
        String desc = ticket.name;
        // The empty-string concatenation turns the number into a String, so setText displays it as
        // text on the button.
        String buttonValue = ""+ticket.number;
        holder.titleTextView.setText(desc);
        holder.submitButton.setText(buttonValue);
    }

    public TicketHolder onSimpleCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        return new TicketHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.luck_item_home_ticket,parent,false));
    }
}
