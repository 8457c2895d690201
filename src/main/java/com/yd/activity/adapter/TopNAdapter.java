/*
 * Shows a ranking list. Rows alternate backgrounds. The top three rows load an image from the
 * row's icon, and the rest show their rank number. Each row also shows the user id and reward.
 * setData replaces the list and addRankPoJos appends to it; both ignore null and redraw every row.
 */
package com.yd.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.holder.TopNViewHolder;
import com.yd.base.pojo.other.TopNRankPoJo;
import com.yd.base.util.image.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class TopNAdapter extends RecyclerView.Adapter {
    /**
     * Null until data arrives; the count treats null as 0.
     */
    private List<TopNRankPoJo> rankPoJos;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder_2(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((TopNViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return rankPoJos != null ? rankPoJos.size() : 0;
    }

    public void setData(List<TopNRankPoJo> rankPoJos) {
        // A null list is ignored, and the current rows stay.
        if (null == rankPoJos) {
            return;
        }

        this.rankPoJos = rankPoJos;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull TopNViewHolder holder, int position) {
        TopNRankPoJo topNRankPoJo = rankPoJos.get(position);

        String icon = topNRankPoJo.icon;
        String userId = "" + topNRankPoJo.userId;
        String reward = "" + topNRankPoJo.reward;

        // Even positions get the striped background. Odd positions clear it explicitly, because
        // holders are reused.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.drawable.item_rank_bg);
        } else {
            holder.itemView.setBackground(null);
        }

        // Positions 0 to 2 show the image. Later positions show position + 1, so position 4 shows
        // "5".
        if (position < 3) {
            holder.userTextView.setVisibility(View.GONE);
            ((RelativeLayout) holder.rankImageView.getParent()).setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadImage(icon, holder.rankImageView);
        } else {
            holder.userTextView.setVisibility(View.VISIBLE);
            ((RelativeLayout) holder.rankImageView.getParent()).setVisibility(View.GONE);
            int num = position + 1;
            holder.userTextView.setText("" + num);
        }
        // timeTextView displays the user id.
        holder.timeTextView.setText(userId);
        holder.rewardTextView.setText(reward);
    }

    @NonNull
    public TopNViewHolder onCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        TopNViewHolder viewHolder = new TopNViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_n_rank, parent, false));
        return viewHolder;
    }

    public void addRankPoJos(List<TopNRankPoJo> rankPoJos) {
        if (null == rankPoJos) {
            return;
        }

        // A list is created only when none exists. Otherwise the new items are added to the list
        // that setData stored, so that list is changed in place and must accept additions.
        if (this.rankPoJos == null) {
            this.rankPoJos = new ArrayList<>();
        }
        this.rankPoJos.addAll(rankPoJos);
        notifyDataSetChanged();
    }
}
