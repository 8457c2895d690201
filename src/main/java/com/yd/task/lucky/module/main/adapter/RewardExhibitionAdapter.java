package com.yd.task.lucky.module.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.lucky.R;
import com.yd.task.lucky.module.main.adapter.viewholder.RewardExhibitionViewHolder;
import com.yd.task.lucky.pojo.main.ProductPoJo;

import java.util.List;

/**
 * The prizes on show on the draw's screen, each a picture and a name.
 */
public class RewardExhibitionAdapter extends RecyclerView.Adapter<RewardExhibitionViewHolder> {

    private List<ProductPoJo> productPoJos;

    public void addAllData(List<ProductPoJo> productPoJos) {
        if (productPoJos == null) {
            return;
        }
        if (this.productPoJos == null) {
            this.productPoJos = productPoJos;
        } else {
            this.productPoJos.addAll(productPoJos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productPoJos == null ? 0 : productPoJos.size();
    }

    @NonNull
    @Override
    public RewardExhibitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardExhibitionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lucky_item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RewardExhibitionViewHolder holder, int position) {
        holder.setData(productPoJos.get(position));
    }
}
