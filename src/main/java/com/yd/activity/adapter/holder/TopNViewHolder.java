package com.yd.activity.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;

/**
 * A ranking row: the place (a medal for the top three, in its own frame), the user, the reward.
 */
public class TopNViewHolder extends RecyclerView.ViewHolder {
    public final TextView userTextView;
    public final ImageView rankImageView;
    public final TextView timeTextView;
    public final TextView rewardTextView;

    public TopNViewHolder(View itemView) {
        super(itemView);
        userTextView = itemView.findViewById(R.id.top_n_rank_number);
        rankImageView = itemView.findViewById(R.id.top_n_rank_medal);
        timeTextView = itemView.findViewById(R.id.top_n_rank_user);
        rewardTextView = itemView.findViewById(R.id.top_n_rank_reward);
    }
}
